// Stands in for the Instabug SDK's legacy screenshot capture: the resumed activity's window drawn
// into a bitmap on the main thread.
package com.instabug.library.screenshot.capture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Pair
import android.view.View
import com.instabug.chat.screenrecording.TaggedCallback
import com.instabug.library.instacapture.screenshot.RootViewInfo
import com.instabug.library.screenshot.instacapture.ScreenshotTask
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

internal object ScreenshotCaptureHelper {
    /** The activity being captured, set by the task before it asks for a capture. */
    @Volatile
    var activity: WeakReference<Activity>? = null

    fun capture(callback: ScreenshotTask.CaptureCallback) {
        val target = activity?.get() ?: return callback.onError(IllegalStateException("No activity to capture"))
        PoolProvider.getInstance().mainExecutor.execute {
            runCatching {
                val decorView = target.window.decorView
                Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888).also {
                    TaggedCallback(RootViewInfo(decorView), 1).apply(Pair(Canvas(it), HashMap<View, Int>()))
                }
            }.onSuccess(callback::onSuccess).onFailure(callback::onError)
        }
    }
}
