// Stands in for the Instabug SDK's screenshot captor: it captures the given activity the way the
// capture mode says (ScreenshotTaskFactory), off the main thread, and hands the bitmap to the callback.
package com.instabug.library.screenshot

import android.app.Activity
import android.graphics.Bitmap
import com.instabug.library.screenshot.instacapture.CaptureArgs
import com.instabug.library.screenshot.instacapture.ScreenshotTaskFactory
import com.instabug.library.util.threading.PoolProvider

object ScreenshotCaptor {
    interface CapturingCallback {
        fun onCapturingSuccess(bitmap: Bitmap)

        fun onCapturingFailure(throwable: Throwable)
    }

    @JvmStatic
    fun capture(captureMode: Int, activity: Activity, callback: CapturingCallback) {
        PoolProvider.postTask { ScreenshotTaskFactory.create(CaptureArgs(captureMode, activity, callback)).start() }
    }
}
