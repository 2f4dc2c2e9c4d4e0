/*
 * Delegates capture to ScreenshotCaptureHelper and ignores the activity; BaseCaptureStrategy
 * supplies the finishing check and error reporting.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.capture.ScreenshotCaptureHelper

internal object LegacyCaptureStrategy : BaseCaptureStrategy() {

    override fun doCapture(
        activity: Activity,
        callback: ScreenshotTask.CaptureCallback
    ) {
        ScreenshotCaptureHelper.capture(callback)
    }

}
