/*
 * Drives the app's swipe-to-refresh, scroll and permission callbacks from real screens. The
 * listener each screen installed is read by reflection from the view's private field and called as
 * the view itself would call it. Data is posted or sent after the screen loads, so only a refresh
 * can bring it in. Each test calls newWallet first, except the permission test, which starts from
 * the permission screen.
 */
package app.dispatch

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.torriria.wallet.R
import com.torriria.wallet.manager.notification.WalletNotificationManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.ScreenTests.newWallet
import com.torriria.wallet.page.ScreenTests.post
import com.torriria.wallet.page.collection.CollectionActivity
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.nft.nftdetail.NftDetailActivity
import com.torriria.wallet.page.notification.model.DisplayType
import com.torriria.wallet.page.notification.model.Type
import com.torriria.wallet.page.notification.model.WalletNotification
import com.torriria.wallet.page.others.NotificationPermissionActivity
import com.torriria.wallet.page.transaction.record.TransactionRecordActivity
import com.torriria.wallet.nextScreen
import com.torriria.wallet.waitFor
import flow.access.FlowAccessNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app's UI callbacks that CallbackDispatcher serves, reached from the screens that set them.
@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    // The listener a screen gave its view, as the view would call it
    private fun <T> listenerOf(view: Any, viewClass: Class<*>, field: String): T =
        @Suppress("UNCHECKED_CAST")
        (viewClass.getDeclaredField(field).apply { isAccessible = true }.get(view) as T)

    /**
     * A transfer sent after the screen is up shows only once the pull-to-refresh listener reloads
     * the list.
     */
    @Test
    fun pullingTheTransactionListReloadsIt() {
        newWallet()
        // System.nanoTime makes the account name unique, so an account made by an earlier run
        // cannot supply a record.
        val wallet = FlowAccessNode.createAccount("callbacks-${System.nanoTime()}")
        WalletManager.update(WalletListData(wallet))
        val activity = Robolectric.buildActivity(TransactionRecordActivity::class.java).setup().get()
        // The list must start empty, so the one record checked later can only come from the
        // refresh.
        assertEquals(0, activity.records.size)
        FlowAccessNode.sendTransaction("transfer", listOf("1.0"), wallet)

        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        // The refresh is started through the private mListener that the screen gave
        // SwipeRefreshLayout, not by a touch gesture.
        listenerOf<SwipeRefreshLayout.OnRefreshListener>(layout, SwipeRefreshLayout::class.java, "mListener").onRefresh()
        // Right after onRefresh there is no waitFor, so the reload must fill records before
        // onRefresh returns.
        assertEquals(1, activity.records.size)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }

    @Test
    fun pullingTheWalletPageShowsNewNotices() {
        newWallet()
        val first = "Notice ${System.nanoTime()}"
        post("notifications", WalletNotification(first, Type.COMMON, DisplayType.CLICK, first))
        // Clearing the LiveData means the list shows only what the screen fetches itself.
        WalletNotificationManager.notificationsLiveData.value = emptyList()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val layout = main.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        fun shown() = main.findViewById<LinearLayout>(R.id.notification_list)!!.children
            .map { it.findViewById<TextView>(R.id.title_text)!!.text.toString() }.toList()
        // The first notice must be shown before the second one is posted, so the second can arrive
        // only through the refresh.
        waitFor { first in shown() }
        val title = "Notice ${System.nanoTime()}"
        post("notifications", WalletNotification(title, Type.COMMON, DisplayType.CLICK, title))

        // The spinner is set on by hand. The wait below then shows that the refresh turned it off
        // again.
        layout.isRefreshing = true
        listenerOf<SwipeRefreshLayout.OnRefreshListener>(layout, SwipeRefreshLayout::class.java, "mListener").onRefresh()
        // The wait passes only when the new title is shown and the spinner has stopped.
        waitFor { title in shown() && !layout.isRefreshing }
    }

    @Test
    fun theCollectionAndNftToolbarsDarkenAsThePageScrolls() {
        newWallet()
        // The helper opens a screen, scrolls it through its own listener to the given offset, and
        // returns the toolbar's solid background colour.
        fun <T : Activity> scrolled(type: Class<T>, to: (T) -> Int): Int {
            val activity = Robolectric.buildActivity(type).setup().get()
            val scroll = activity.findViewById<NestedScrollView>(R.id.scroll_view)!!
            listenerOf<NestedScrollView.OnScrollChangeListener>(scroll, NestedScrollView::class.java, "mOnScrollChangeListener")
                .onScrollChange(scroll, 0, to(activity), 0, 0)
            return (activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.background as ColorDrawable).color
        }
        val app = RuntimeEnvironment.getApplication()
        // The span is 15% of the screen height. For an 800 px screen it comes to 120 px, and three
        // spans come to 360 px.
        val span = app.resources.displayMetrics.heightPixels * 0.15f

        // With no scroll, the collection toolbar keeps the bar colour.
        assertEquals(ContextCompat.getColor(app, R.color.bar), scrolled(CollectionActivity::class.java) { 0 })
        // At three spans down, the toolbar has reached color0A0D19.
        assertEquals(ContextCompat.getColor(app, R.color.color0A0D19), scrolled(CollectionActivity::class.java) { (span * 3).toInt() })
        // The NFT detail screen is scrolled a full screen height and must also end at color0A0D19.
        assertEquals(ContextCompat.getColor(app, R.color.color0A0D19), scrolled(NftDetailActivity::class.java) { it.resources.displayMetrics.heightPixels })
    }

    @Test
    fun mainFollowsTheNotificationPermissionAnswer() {
        // The permission is granted before the screen starts, so the screen sees the answer
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // The first next-screen intent found is kept, so a later poll that finds none cannot clear
        // it.
        waitFor { next = next ?: shadowOf(activity).nextScreen(); next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
