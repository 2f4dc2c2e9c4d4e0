/*
 * Runs the SDK's PixelCopy screenshot path on a laid-out activity under Robolectric's native
 * graphics, and turns its callback into a CompletableFuture that the test polls.
 * ViewFilterRegistry is process-wide, so the @After resets it with configure(0) and the filter set
 * here doesn't leak into other tests. The second test checks that PixelCopyCapture.hideViews gives
 * back an empty result when the activity or the id array is null.
 */
package com.instabug.library.screenshot

import android.graphics.Bitmap
import android.graphics.Color
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.background.BackgroundTask
import com.instabug.library.R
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

// A screenshot of a running activity through PixelCopy, its masked views painted over and the
// SDK's own views left out.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotCaptureTest {

    @After
    fun noFilters() = ViewFilterRegistry.configure(0)

    /**
     * Success completes the future with the bitmap and failure completes it exceptionally, so
     * result.get() rethrows the capture's error.
     */
    private fun capture(activity: FragmentActivity): CompletableFuture<Bitmap> {
        val result = CompletableFuture<Bitmap>()
        val callback = object : ScreenshotCaptor.CapturingCallback {
            override fun onCapturingSuccess(bitmap: Bitmap) { result.complete(bitmap) }
            override fun onCapturingFailure(throwable: Throwable) { result.completeExceptionally(throwable) }
        }
        // The SDK's background task (kind 0) starts the capture off the main thread, whose part it waits for.
        PoolProvider.postTask(BackgroundTask(ScreenshotTaskFactory.create(CaptureArgs(2, activity, callback)), 0))
        return result
    }

    @Test
    fun aRunningActivityIsCapturedWithItsTextureViewsPaintedOver() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val texture = TextureView(activity)
        val sdkButton = View(activity).apply { id = R.id.instabug_floating_button; setBackgroundColor(Color.RED) }
        activity.setContentView(FrameLayout(activity).apply {
            setBackgroundColor(Color.WHITE)
            addView(texture, FrameLayout.LayoutParams(100, 50))
            addView(sdkButton, FrameLayout.LayoutParams(50, 50).apply { leftMargin = 200 })
        })
        // Capturing before layout would leave the texture view with no bounds, so the pixel
        // positions checked below would have nothing under them.
        waitFor { texture.width > 0 }
        // As the masking test shows, code 1 selects TextureViewFilter, so the texture view is the
        // one painted over.
        ViewFilterRegistry.configure(1)
        val result = capture(activity)
        waitFor { result.isDone }
        val bitmap = result.get()
        // The bitmap spans the whole decor view, not only the content frame, so each pixel below
        // is offset by the content view's on-screen position.
        assertEquals(activity.window.decorView.width, bitmap.width)
        val content = IntArray(2).also { activity.findViewById<FrameLayout>(android.R.id.content)!!.getLocationOnScreen(it) }
        // (50, 25) is the centre of the 100x50 texture view, which the mask paints black.
        assertEquals(Color.BLACK, bitmap.getPixel(content[0] + 50, content[1] + 25))
        // (150, 25) lies past the texture view's right edge and before the button's 200 px margin,
        // so the frame's white background shows there.
        assertEquals(Color.WHITE, bitmap.getPixel(content[0] + 150, content[1] + 25))
        // The SDK's button is hidden for the copy and shown again after it.
        assertEquals(Color.WHITE, bitmap.getPixel(content[0] + 225, content[1] + 25))
        // The button comes back only after the copy, so its visibility is waited for rather than
        // checked at once.
        waitFor { sdkButton.visibility == View.VISIBLE }
    }

    @Test
    fun noActivityOrNoIdsHideNothing() {
        // An empty result means that nothing was hidden, first for a null activity and then for a
        // null id array.
        assertTrue(PixelCopyCapture.hideViews(null, intArrayOf(1, 2)).isEmpty())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(PixelCopyCapture.hideViews(activity, null).isEmpty())
    }
}
