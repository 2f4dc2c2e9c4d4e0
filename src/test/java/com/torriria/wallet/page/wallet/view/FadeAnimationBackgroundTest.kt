package com.torriria.wallet.page.wallet.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.ViewGroup
import com.torriria.wallet.R
import com.torriria.wallet.databinding.ItemWallpaperImageBinding
import com.torriria.wallet.page.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FadeAnimationBackgroundTest {

    /** Records each image drawn: where it goes (after the translations so far) and with what alpha. */
    class RecordingCanvas : Canvas(Bitmap.createBitmap(720, 1600, Bitmap.Config.ARGB_8888)) {
        val draws = mutableListOf<Pair<Rect, Int>>()
        private var dx = 0f
        private var dy = 0f

        override fun translate(dx: Float, dy: Float) {
            this.dx += dx
            this.dy += dy
            super.translate(dx, dy)
        }

        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
            draws += Rect(dst).apply { offset(dx.toInt(), dy.toInt()) } to (paint?.alpha ?: 255)
        }
    }

    @Test
    fun wallpaperItemShowsAFadingGrid() {
        // Frames come only as the test clock moves on, every 16 ms, so the endless animation lets the
        // looper go idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.layoutInflater.inflate(R.layout.item_wallpaper_image, null)
        val binding = ItemWallpaperImageBinding(
            root.findViewById(R.id.card_view), root.findViewById(R.id.compose_view),
            root.findViewById(R.id.image_view), root.findViewById(R.id.check_view),
        )
        binding.composeView.setContent { FadeAnimationBackground(R.drawable.abc_btn_check_to_on_mtrl_000) }
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(root, ViewGroup.LayoutParams(720, 1600))
        runFrames(6)

        val first = RecordingCanvas().also { binding.composeView.draw(it) }.draws
        // 8 columns on 720 px: 90 px cells, and 1600 / 90 + 2 = 19 rows.
        assertEquals(19 * 8, first.size)
        assertEquals(Rect(0, 0, 90, 90), first[0].first)
        // Row 1, column 2: 180 + 30 + 60 across, 90 + 9 down.
        assertEquals(Rect(270, 99, 360, 189), first[8 + 2].first)

        runFrames(60)
        val later = RecordingCanvas().also { binding.composeView.draw(it) }.draws
        assertNotEquals(first.map { it.second }, later.map { it.second })
    }

    private fun runFrames(count: Int) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(count) {
            looper.idleFor(Duration.ofMillis(16))
            looper.idle()
        }
    }
}
