// Stands in for the Instabug SDK's Rx screenshot capturer: the PixelCopy capture of the activity,
// with the SDK's own views hidden.
package com.instabug.library.instacapture.screenshot

import android.app.Activity
import android.graphics.Bitmap
import com.instabug.library.instacapture.screenshot.pixelcopy.PixelCopyCapture
import io.reactivexport.Observable

object RxScreenshotCapturer {
    @JvmStatic
    fun capture(activity: Activity, viewsIds: IntArray): Observable<Bitmap> =
        PixelCopyCapture.captureScreenshot(activity, viewsIds)
}
