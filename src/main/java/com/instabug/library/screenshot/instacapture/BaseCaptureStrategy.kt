package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.caverock.androidsvg.a_2
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus
import com.instabug.library.internal.video.ScreenRecordingServiceAction
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger

internal abstract class BaseCaptureStrategy : CaptureStrategy {

    /**
     * Bails out if the given [Activity] instance is finishing.
     * When auto screen recording is enabled, this method posts the stop trim action before starting
     * the capture operation. Any failure is logged and reported to the callback.
     */
    override fun capture(
        activity: Activity,
        callback: ScreenshotTask.CaptureCallback
    ) {
        // Logged on every call, before the finishing check.
        InstabugSDKLogger.log(
            LOG_TAG,
            "start capture screenshot Using MediaProjection"
        )
        try {
            // A finishing activity returns silently: the callback gets neither success nor error.
            if (activity.isFinishing) return
            // The stop-trim action is posted before capturing, so it is sent even if doCapture
            // then fails.
            if (SettingsManager.getInstance().isAutoScreenRecordingEnabled) {
                AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP)
            }

            // Any Throwable from the post or the capture is caught below.
            doCapture(activity, callback)
        } catch (t: Throwable) {
            a_2.B(
                "something went wrong while capturing screenshot Using MediaProjection",
                t,
                0,
                t,
                LOG_TAG,
                t
            )
            // Errors are logged first, then reported once through the callback.
            callback.onError(t)

        }
    }

    /** A contract to inject the actual capturing operation where used. */
    abstract fun doCapture(activity: Activity, callback: ScreenshotTask.CaptureCallback)

    private companion object {
        const val LOG_TAG = "IBG-Core"
    }
}
