/*
 * Turns app lifecycle signals into session start and stop events for SessionV3Manager, and passes
 * activity creation, resume and destruction on to the rating dialog detector. One flag,
 * pendingSessionStart, ties the two paths together. Every stop path sets it, and the next resumed
 * activity consumes it to send a single Start event, so later resumes in the same foreground
 * stretch send no more Starts. A stop comes from a UI-hidden trim-memory signal, or from a stopped
 * or destroyed activity when the started-activities count is zero and the app is reported to be in
 * the background.
 */
package com.instabug.library.sessionV3.manager

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.instabug.library.Instabug
import com.instabug.library.internal.lifecycle.ActivityLifecycleCallback
import com.instabug.library.internal.lifecycle.ComponentLifecycleCallback
import com.instabug.library.internal.video.ServiceUtils
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.tracking.StartedActivitiesCounter

internal object SessionLifecycleObserver : ActivityLifecycleCallback, ComponentLifecycleCallback {

    /**
     * Starts true so the first activity resumed after the process starts opens a session.
     */
    private var pendingSessionStart = true

    // region Memory and configuration callbacks
    override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN is delivered when the app's UI is no longer visible, so it is
        // treated as going to the background; every other trim level is ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            SessionV3Manager.handleEvent(SessionEvent.Stop(false))
            pendingSessionStart = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // no-op
    }

    override fun onLowMemory() {
        // no-op
    }
    // endregion

    // region Activity lifecycle callbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        SessionV3Dependencies.ratingDialogDetector.value.onActivityShown(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the first resume after a stop sends Start. For example, with activities A then B
        // resumed, A sends Start and clears the flag, so B only reaches the detector call below.
        if (pendingSessionStart) {
            SessionV3Manager.handleEvent(SessionEvent.Start())
            pendingSessionStart = false
        }
        // Runs on every resume whatever the flag, and the detector itself filters by class name;
        // simpleName is null for anonymous classes, which the String? parameter accepts.
        SessionV3Dependencies.ratingDialogDetector.value.onDialogStarted(activity::class.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // Both the zero count and the background check must hold. A null application context makes
        // the whole block a no-op, so no Stop is sent.
        if (StartedActivitiesCounter.Companion.getInstance().count == 0) {
            Instabug.getApplicationContext()?.let { context ->
                if (ServiceUtils.isAppInBackground(context)) {
                    SessionV3Manager.handleEvent(
                        SessionEvent.Stop(false)
                    )
                    pendingSessionStart = true
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dialog end goes to the detector on every destroy, before the same count-and-background
        // stop check used in onActivityStopped.
        SessionV3Dependencies.ratingDialogDetector.value.onDialogEnded(activity::class.simpleName)
        if (StartedActivitiesCounter.Companion.getInstance().count == 0) {
            Instabug.getApplicationContext()?.let { context ->
                if (ServiceUtils.isAppInBackground(context)) {
                    SessionV3Manager.handleEvent(
                        SessionEvent.Stop(false)
                    )
                    pendingSessionStart = true
                }
            }
        }
    }
    // endregion

}
