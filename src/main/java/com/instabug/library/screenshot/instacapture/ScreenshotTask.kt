/*
 * start checks that the activity still exists, starts rect collection, and records the activity in
 * ScreenshotCaptureHelper. It then asks the strategy to capture. Collection runs before and
 * alongside the capture, and the masking step waits for it. Every outcome ends in exactly one
 * listener call, success or failure: a gone activity, a strategy error, or a masking failure.
 */
package com.instabug.library.screenshot.instacapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.instabug.library.instacapture.ActivityCaptureSource
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.screenshot.capture.ScreenshotCaptureHelper
import java.lang.ref.WeakReference

/**
 * Captures the source's activity with the strategy and paints over the rects the collector finds
 * (private, texture, surface and web views) before handing the bitmap to the listener.
 */
internal class ScreenshotTask(
    private val listener: ScreenshotCaptor.CapturingCallback,
    private val source: ActivityCaptureSource,
    private val strategy: CaptureStrategy,
    private val collector: RectCollector,
) : ScreenshotTaskFactory {

    interface CaptureCallback {
        fun onSuccess(bitmap: Bitmap)

        fun onError(throwable: Throwable)
    }

    override fun start() {
        val activity = source.activity
            ?: return listener.onCapturingFailure(IllegalStateException("The activity to capture is gone"))
        // Collection starts first so its work overlaps the capture; its result is only awaited
        // after the bitmap arrives.
        val rects = collector.collect(activity)
        // A weak reference lets the helper see the activity without keeping it from being
        // collected.
        ScreenshotCaptureHelper.activity = WeakReference(activity)
        strategy.capture(activity, object : CaptureCallback {
            override fun onSuccess(bitmap: Bitmap) {
                runCatching {
                    // Canvas rejects immutable bitmaps, so those are copied to a mutable ARGB_8888
                    // bitmap. A mutable bitmap is painted in place.
                    val masked = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    val canvas = Canvas(masked)
                    val paint = Paint().apply { color = Color.BLACK }
                    @Suppress("UNCHECKED_CAST")
                    (rects.get() as List<Rect>).forEach { canvas.drawRect(it, paint) }
                    masked
                }.onSuccess(listener::onCapturingSuccess).onFailure(listener::onCapturingFailure)
            }

            // Strategy errors skip masking and go straight to the listener.
            override fun onError(throwable: Throwable) {
                listener.onCapturingFailure(throwable)
            }
        })
    }
}
