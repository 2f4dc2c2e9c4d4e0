// Stands in for the Instabug SDK's launcher of its screen capture permission activity: it asks the
// system for the user's consent to a media projection; the capture waits for that answer.
package com.instabug.library.internal.video

import android.app.Activity
import android.media.projection.MediaProjectionManager
import com.instabug.library.screenshot.instacapture.ScreenshotTask

internal object RequestPermissionActivityLauncher {
    const val REQUEST_CODE = 2030

    /** The capture waiting for the user's answer. */
    @Volatile
    var pendingCapture: ScreenshotTask.CaptureCallback? = null

    @JvmStatic
    fun launch(activity: Activity, isScreenshot: Boolean, callback: ScreenshotTask.CaptureCallback) {
        pendingCapture = callback
        val manager = activity.getSystemService(MediaProjectionManager::class.java) ?: return
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE)
    }
}
