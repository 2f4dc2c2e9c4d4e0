/*
 * Tests the network popup in the main activity's drawer. A down event on the label records where
 * it was pressed, and a later move doesn't shift the popup from that point. The click opens the
 * popup as the decor view's last child, and picking a row closes it, relabels the anchor and
 * changes the chain network setting.
 */
package com.torriria.wallet.widgets.popup

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.manager.app.NETWORK_TESTNET
import com.torriria.wallet.manager.app.chainNetWorkInt
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.main.widget.NetworkPopupListView
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupBuilderTest {

    // The drawer's network popup opens where its label was pressed; the network picked is the setting.
    @Test
    fun popupOpensWhereTheWatchedViewWasPressed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val anchor = activity.binding.drawerLayoutBinding.tvNetwork
        // An obtained event with no offset has raw coordinates equal to its 120, 40.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120f, 40f, 0)
        anchor.dispatchTouchEvent(down)
        // A move leaves the point where the finger went down.
        anchor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        anchor.performClick()

        val decor = activity.window.decorView as ViewGroup
        // The popup is added to the decor view last, so it is its final child.
        val popup = decor.getChildAt(decor.childCount - 1) as NetworkPopupListView
        assertEquals(down.rawX, popup.x, 0f)
        assertEquals(down.rawY, popup.y, 0f)
        (popup.getChildAt(0) as RecyclerView).row(1).performClick()
        // A picked row removes the popup from its parent.
        assertNull(popup.parent)
        assertEquals("testnet", anchor.text.toString())
        // The setting is checked in waitFor, so the write may land after the click returns.
        waitFor { chainNetWorkInt() == NETWORK_TESTNET }
    }
}
