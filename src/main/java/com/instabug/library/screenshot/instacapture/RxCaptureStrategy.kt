/*
 * Captures synchronously through RxScreenshotCapturer, passing the decor view ids from the service
 * locator. It skips the finishing check and recording step that BaseCaptureStrategy adds, and it
 * calls the callback at most once.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Bitmap
import com.caverock.androidsvg.a_2
import com.instabug.library.instacapture.screenshot.RxScreenshotCapturer
import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal object RxCaptureStrategy : CaptureStrategy {

    override fun capture(
        activity: Activity,
        callback: ScreenshotTask.CaptureCallback
    ) {
        val bitmap = try {
            RxScreenshotCapturer
                .capture(activity, CoreServiceLocator.decorViewIds)
                .b() as Bitmap?
        } catch (t: Throwable) {
            a_2.B("something went wrong while capturing screenshot using rxjava", t, 0, t, LOG_TAG, t)
            callback.onError(t)
            // Yielding null here stops onSuccess from also firing after onError.
            null
        }
        // A null bitmap returned without an exception reaches neither callback.
        bitmap?.let { callback.onSuccess(it) }

    }

    private const val LOG_TAG = "IBG-Core"

}
