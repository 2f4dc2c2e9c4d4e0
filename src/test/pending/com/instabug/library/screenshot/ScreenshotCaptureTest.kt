package com.instabug.library.screenshot

import android.graphics.Bitmap
import android.graphics.Color
import android.view.TextureView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.instabug.library.instacapture.screenshot.pixelcopy.PixelCopyCapture
import com.instabug.library.screenshot.instacapture.CaptureArgs
import com.instabug.library.screenshot.instacapture.ScreenshotTaskFactory
import com.instabug.library.screenshot.instacapture.ViewFilterRegistry
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CompletableFuture

// L7: a screenshot of a running activity through PixelCopy, its masked views painted over.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotCaptureTest {

    @After
    fun noFilters() = ViewFilterRegistry.configure(0)

    private fun capture(activity: FragmentActivity): CompletableFuture<Bitmap> {
        val result = CompletableFuture<Bitmap>()
        val callback = object : ScreenshotCaptor.CapturingCallback {
            override fun onCapturingSuccess(bitmap: Bitmap) { result.complete(bitmap) }
            override fun onCapturingFailure(throwable: Throwable) { result.completeExceptionally(throwable) }
        }
        // The capture waits for the main thread's part, so it runs off it.
        PoolProvider.postTask { ScreenshotTaskFactory.create(CaptureArgs(2, activity, callback)).start() }
        return result
    }

    @Test
    fun aRunningActivityIsCapturedWithItsTextureViewsPaintedOver() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply {
            setBackgroundColor(Color.WHITE)
            addView(TextureView(activity), FrameLayout.LayoutParams(100, 50))
        })
        ViewFilterRegistry.configure(1)
        val result = capture(activity)
        waitFor { result.isDone }
        val bitmap = result.get()
        assertEquals(activity.window.decorView.width, bitmap.width)
        val content = IntArray(2).also { activity.findViewById<FrameLayout>(android.R.id.content).getLocationOnScreen(it) }
        assertEquals(Color.BLACK, bitmap.getPixel(content[0] + 50, content[1] + 25))
        assertEquals(Color.WHITE, bitmap.getPixel(content[0] + 150, content[1] + 25))
    }

    @Test
    fun noActivityOrNoIdsHideNothing() {
        assertTrue(PixelCopyCapture.hideViews(null, intArrayOf(1, 2)).isEmpty())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(PixelCopyCapture.hideViews(activity, null).isEmpty())
    }
}
