package com.torriria.wallet.page.wallet.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.torriria.wallet.R
import com.torriria.wallet.mainPage
import com.torriria.wallet.page.wallet.dialog.ChangeWallpaperDialog
import com.torriria.wallet.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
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

    // The profile's wallpaper row opens the picker: each wallpaper a fading grid of its art; the one
    // ticked is kept.
    @Test
    fun wallpaperPickerShowsFadingGridsAndKeepsTheOneTicked() {
        val activity = mainPage(R.id.bottom_navigation_profile)
        // Frames come only as the test clock moves on, every 16 ms, so the endless animation lets the
        // looper go idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity.findViewById<View>(R.id.wallpaper_row)!!.performClick()
        runFrames(6)
        val dialog = activity.shownDialog<ChangeWallpaperDialog>()
        val list = dialog.requireView().findViewById<ViewGroup>(R.id.wallpaper_list)!!
        assertEquals(ChangeWallpaperDialog.WALLPAPERS.size, list.childCount)
        val item = list.getChildAt(0)
        val compose = item.findViewById<View>(R.id.compose_view)!!
        runFrames(6)

        val first = RecordingCanvas().also { compose.draw(it) }.draws
        // 8 columns: cells of an eighth of the width, and as many rows as fit, plus two.
        val cell = compose.width / 8
        assertEquals((compose.height / cell + 2) * 8, first.size)
        assertEquals(Rect(0, 0, cell, cell), first[0].first)
        // Row 1, column 2: two cells, a third of one for the odd row and two thirds for the column.
        assertEquals(2 * cell + cell / 3 + 2 * cell / 3, first[8 + 2].first.left)
        assertEquals(cell + cell / 10, first[8 + 2].first.top)

        runFrames(60)
        val later = RecordingCanvas().also { compose.draw(it) }.draws
        assertNotEquals(first.map { it.second }, later.map { it.second })

        list.getChildAt(1).findViewById<View>(R.id.card_view)!!.performClick()
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.check_view)!!.visibility)
        assertEquals(View.GONE, item.findViewById<View>(R.id.check_view)!!.visibility)
        dialog.binding.change.performClick()
        assertEquals(1, ChangeWallpaperDialog.selected())
        assertEquals(activity.getString(R.string.wallpaper_changed), ShadowToast.getTextOfLatestToast())
    }

    private fun runFrames(count: Int) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(count) {
            looper.idleFor(Duration.ofMillis(16))
            looper.idle()
        }
    }
}
