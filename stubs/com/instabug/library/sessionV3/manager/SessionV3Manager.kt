// Stands in for the Instabug SDK's session (v3) manager: a Start opens a session (kept in the session
// table from its start, made the core's running session, its experiments and feature flags saved, then
// V3SessionStarted is posted), a Stop ends it (its duration kept, the running session cleared, then
// V3SessionFinished is posted and the sessions synced), and a detected review dialog is kept on the
// running session. At the SDK's start the sessions an earlier run left without an end are ended with
// the duration kept for them, then synced.
package com.instabug.library.sessionV3.manager

import android.content.ContentValues
import app.background.BackgroundTask
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.model.v3Session.m_2
import com.instabug.library.sessionV3.cache.ExperimentsCache
import com.instabug.library.sessionV3.cache.SessionFeatureFlagsCache
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDataMapper
import com.instabug.library.sessionV3.sync.j_2
import com.torriria.wallet.utils.debug.MaintenanceTask
import java.util.UUID

internal object SessionV3Manager {

    class Session(override val id: String, val startedAtMicros: Long) : com.instabug.library.model.common.Session {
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

    /** Runs on the session executor, or on a crashing thread for the Stop of a crash. */
    @Synchronized
    fun handle(event: SessionEvent) {
        if (!SessionV3Configurations.isSessionsV3Enabled()) return
        when (event) {
            is SessionEvent.Start -> if (currentSession == null) {
                val session = Session(UUID.randomUUID().toString(), event.timestampMicros)
                DatabaseManager.a().openDatabase().insert("session_table", ContentValues().apply {
                    put("session_id", session.id)
                    put("started_at", session.startedAtMicros)
                    put("duration", 0L)
                    put("sync_status", m_2.OFFLINE.status)
                })
                currentSession = session
                InstabugCore.setRunningSession(session)
                SessionSaveTask(event.timestampMicros, 0).run()
                SessionSaveTask(event.timestampMicros, 1).run()
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted(session.id))
            }
            is SessionEvent.Stop -> currentSession?.let { session ->
                currentSession = null
                InstabugCore.setRunningSession(null)
                end(session.id, event.timestampMicros - session.startedAtMicros)
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished)
                // A session a crash ended is sent from the next start: the process ends now.
                if (!event.isFromCrash) SessionV3Dependencies.sessionExecutor.execute(MaintenanceTask(19))
            }
            is SessionEvent.RatingDialogDetected ->
                currentSession?.ratingDialogData = RatingDialogDataMapper().map(event.data)
        }
    }

    /** Sessions that ran until the process ended get the duration last kept for them (MaintenanceTask 18). */
    fun syncLeftSessions() = SessionV3Dependencies.sessionExecutor.execute {
        val durations = Instabug.getApplicationContext()?.getSharedPreferences("ibg_session_duration", 0)
        j_2.a_5.value.d(m_2.OFFLINE).filter { it.id != currentSession?.id }
            .forEach { end(it.id, durations?.getLong(it.id, 0L) ?: 0L) }
        MaintenanceTask(19).run()
    }

    private fun end(sessionId: String, durationMicros: Long) {
        DatabaseManager.a().openDatabase().update("session_table", ContentValues().apply {
            put("duration", durationMicros)
            put("sync_status", m_2.READY_FOR_SYNC.status)
        }, "session_id = ?", arrayOf(sessionId))
        Instabug.getApplicationContext()?.getSharedPreferences("ibg_session_duration", 0)?.edit()?.remove(sessionId)?.commit()
    }
}
