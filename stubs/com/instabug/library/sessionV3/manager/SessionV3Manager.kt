// Stands in for the Instabug SDK's session (v3) manager: a Start opens a session (saves its
// experiments and feature flags, then V3SessionStarted is posted), a Stop ends it (saved to the session table, then
// V3SessionFinished is posted), and a detected review dialog is kept on the running session.
package com.instabug.library.sessionV3.manager

import android.content.ContentValues
import app.background.BackgroundTask
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.cache.ExperimentsCache
import com.instabug.library.sessionV3.cache.SessionFeatureFlagsCache
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDataMapper
import java.util.UUID

internal object SessionV3Manager {

    class Session(val id: String, val startedAtMicros: Long) {
        @Volatile var ratingDialogData: String? = null
    }

    @Volatile
    var currentSession: Session? = null
        private set

    /** Set by the app's custom rating call; the rating controller records its time only then. */
    @Volatile
    var dialogCallback: Any? = null

    val experimentsCache: Lazy<ExperimentsCache> = lazy { ExperimentsCache() }

    val featureFlagsCache: Lazy<SessionFeatureFlagsCache> = lazy { SessionFeatureFlagsCache() }

    fun handleEvent(event: SessionEvent) {
        SessionV3Dependencies.sessionExecutor.execute(BackgroundTask(event, 1))
    }

    /** With [resume], an event that comes while no session runs starts one first. */
    fun handleEventWithResume(event: SessionEvent, resume: Boolean) {
        SessionV3Dependencies.sessionExecutor.execute {
            if (resume && currentSession == null) handle(SessionEvent.Start())
            handle(event)
        }
    }

    fun handle(event: SessionEvent) {
        if (!SessionV3Configurations.isSessionsV3Enabled()) return
        when (event) {
            is SessionEvent.Start -> if (currentSession == null) {
                currentSession = Session(UUID.randomUUID().toString(), event.timestampMicros)
                SessionSaveTask(event.timestampMicros, 0).run()
                SessionSaveTask(event.timestampMicros, 1).run()
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted(currentSession!!.id))
            }
            is SessionEvent.Stop -> currentSession?.let { session ->
                currentSession = null
                IBGDbManager.getInstance().insert("session_table", ContentValues().apply {
                    put("session_id", session.id)
                    put("started_at", session.startedAtMicros)
                    put("duration", event.timestampMicros - session.startedAtMicros)
                })
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished)
            }
            is SessionEvent.RatingDialogDetected ->
                currentSession?.ratingDialogData = RatingDialogDataMapper().map(event.data)
        }
    }
}
