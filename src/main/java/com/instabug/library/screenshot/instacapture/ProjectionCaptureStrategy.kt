/*
 * Starts capture by launching the permission-request activity with the callback;
 * BaseCaptureStrategy wraps this with its finishing check and error reporting.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.internal.video.RequestPermissionActivityLauncher

internal object ProjectionCaptureStrategy : BaseCaptureStrategy() {

    override fun doCapture(
        activity: Activity,
        callback: ScreenshotTask.CaptureCallback
    ) {
        RequestPermissionActivityLauncher.launch(activity, true, callback)
    }

}
