/*
 * Drives the main activity's explore tab and in-app browser under Robolectric against seeded dApp
 * data. Before each test the browser is released, a new wallet is made and the "dapps" list is
 * replaced by Swap, which has a testnet URL, and Arena, which has none. The browser is released
 * again after each test. openExplore builds the activity, switches to the explore page and returns
 * the fragment's view, which list() and the view model getter then use. The tests cover bookmarks,
 * tag filtering, recent pages, the browser menu and search box, floated tabs shown as bubbles,
 * account selection and URL formatting.
 */
package com.torriria.wallet.page.explore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.waitFor
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.ScreenTests.database
import com.torriria.wallet.page.ScreenTests.io
import com.torriria.wallet.page.ScreenTests.newWallet
import com.torriria.wallet.page.ScreenTests.post
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.browser.formatBrowserUrl
import com.torriria.wallet.page.browser.openUrl
import com.torriria.wallet.page.browser.releaseBrowser
import com.torriria.wallet.page.browser.tools.currentTab
import com.torriria.wallet.page.explore.model.DAppModel
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.window.bubble.bubbleViewModel
import com.torriria.wallet.page.window.bubble.presenter.FloatTabsView
import com.torriria.wallet.utils.KEY_CHAIN_NETWORK
import com.torriria.wallet.widgets.popup.PopupListView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExploreBrowserTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Releasing first keeps a tab or bubble left by an earlier test out of what currentTab()
        // and the bubble checks see.
        releaseBrowser()
        newWallet()
        // Clears the list before posting, so every run starts with exactly the two dApps below.
        io { com.torriria.wallet.network.ApiService.delete("dapps") }
        // Swap carries the tag "defi" and Arena carries "games". The tag test later filters on
        // "games" to leave only Arena.
        post("dapps", DAppModel("Swap", "https://swap.io", "https://testnet.swap.io", "Trade", "defi"))
        post("dapps", DAppModel("Arena", "https://arena.io", null, "Play", "games"))
    }

    @After
    fun stop() = releaseBrowser()

    private fun openExplore(): View {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_explore
        // Selecting the tab moves the pager asynchronously, so the test waits for page 2 before
        // looking up the fragment. single() fails unless exactly one ExploreFragment exists.
        waitFor { activity.binding.viewPager.currentItem == 2 }
        return activity.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single().requireView()
    }

    /**
     * The view model is scoped to the activity, so it is the instance whose live data the
     * fragment's clicks update. It needs openExplore to have set activity first.
     */
    private val viewModel get() = ViewModelProvider(activity)[ExploreViewModel::class.java]

    // The browser's menu, open over the screen where its button was pressed
    private fun popup() = (activity.window.decorView as ViewGroup).children.filterIsInstance<PopupListView>().lastOrNull()

    /**
     * The menu entries live in the popup's first child, a RecyclerView.
     */
    private val PopupListView.list get() = getChildAt(0) as RecyclerView

    /**
     * Returns the list once its adapter reports exactly count rows, so later row() calls see
     * loaded items.
     */
    private fun list(page: View, id: Int, count: Int) = page.findViewById<RecyclerView>(id)!!.also { list ->
        waitFor { list.adapter!!.itemCount == count }
    }

    @Test
    fun aTappedBookmarkOpensItsUrlInTheBrowserAndATappedTagFiltersTheDApps() {
        // A bookmark stored before the screen opens, so it is already present when the dApps are
        // added.
        io { database.bookmarkDao().insert(Bookmark(0, "https://flowscan.io", "Flowscan", true, 1, 1)) }
        val page = openExplore()
        // The listed dApps became the first bookmarks, newer than the one the user made.
        list(page, R.id.bookmark_list, 3).row(2).performClick()
        assertEquals("https://flowscan.io", viewModel.openUrlLiveData.value)
        // One tap both sets the view model's URL and opens a browser tab on it.
        assertEquals("https://flowscan.io", currentTab()!!.url)

        val tags = list(page, R.id.dapp_tag_list, 2)
        list(page, R.id.dapp_list, 2)
        // Row 1 is the "games" tag, which leaves only Arena in the dApp list.
        tags.row(1).performClick()
        assertEquals("games", viewModel.selectedTag)
        val dApps = list(page, R.id.dapp_list, 1)
        assertEquals("Arena", dApps.row(0).findViewById<TextView>(R.id.name_text)!!.text)
        // Only once.
        assertEquals(setOf("Swap", "Arena", "Flowscan"), io { database.bookmarkDao().getBookmarks(10) }.map { it.title }.toSet())
        // The count of 3 together with the three distinct titles shows the dApps were saved as
        // bookmarks only once, even though the screen loaded them more than once.
        assertEquals(3, io { database.bookmarkDao().getBookmarks(10) }.size)
    }

    @Test
    fun theSameTagDoesNotReloadAndADAppOpensItsTestnetUrlOnAnotherNetwork() {
        val page = openExplore()
        val tags = list(page, R.id.dapp_tag_list, 2)
        tags.row(0).performClick()
        val dApps = list(page, R.id.dapp_list, 1)
        var loads = 0
        // observeForever delivers the current value at once, so loads is 1 right after
        // registering. A reload from the repeated tap would raise it to 2.
        viewModel.dAppsLiveData.observeForever { loads++ }
        tags.row(0).performClick()
        // The sleep and the trivial waitFor give background work and the main looper time to
        // deliver any reload before the count is checked.
        Thread.sleep(300)
        waitFor { true }
        assertEquals(1, loads)

        dApps.row(0).performClick()
        assertEquals("https://swap.io", currentTab()!!.url)
        // Once the stored network key changes, tapping the same row opens the dApp's testnet URL
        // instead of its main one.
        runBlocking { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = 1 } }
        dApps.row(0).performClick()
        assertEquals("https://testnet.swap.io", currentTab()!!.url)
        // A dApp without a testnet page stays shut there.
        tags.row(1).performClick()
        waitFor { dApps.row(0).findViewById<TextView>(R.id.name_text)!!.text == "Arena" }
        dApps.row(0).performClick()
        // Arena has no testnet URL, so the tap opens nothing and the tab keeps the Swap testnet
        // URL.
        assertEquals("https://testnet.swap.io", currentTab()!!.url)
        // Writes 2 back to the data store, which outlives the activity and is read by later tests.
        runBlocking { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = 2 } }
    }

    @Test
    fun aFinishedPageGoesIntoTheRecentListWhichOpensItAgain() {
        val page = openExplore()
        activity.openUrl("https://port.onflow.org")
        val webView = currentTab()!!.webView
        // Calls the client's onPageFinished through Robolectric's shadow to stand in for a
        // finished load, which is what adds the page to the recent list.
        shadowOf(webView as WebView).webViewClient.onPageFinished(webView, "https://port.onflow.org")
        activity.findViewById<View>(R.id.close_button)!!.performClick()
        // Closing removes the browser's input bar from the activity's views.
        assertNull(activity.findViewById(R.id.browser_input))
        list(page, R.id.recent_list, 1).row(0).performClick()
        assertEquals("https://port.onflow.org", viewModel.openUrlLiveData.value)
        assertEquals("https://port.onflow.org", currentTab()!!.url)
    }

    @Test
    fun theBrowserMenuNeedsATabAndTheSearchBoxClearsAndOffersWhatWasTyped() {
        openExplore()
        // With null the browser opens with no tab, so the menu button shows no popup.
        activity.openUrl(null)
        val menuButton = activity.findViewById<View>(R.id.menu_button)!!
        menuButton.performClick()
        assertNull(popup())

        val browserInput = activity.findViewById<View>(R.id.browser_input)!!
        val input = browserInput.findViewById<EditText>(R.id.edit_text)!!
        input.setText("flow wallet")
        val words = browserInput.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The typed text appears as a single suggestion row.
        waitFor { words.adapter!!.itemCount == 1 }
        words.row(0).performClick()
        // The space in the typed text is encoded as %20 in the search query.
        assertEquals("https://www.google.com/search?q=flow%20wallet", currentTab()!!.url)

        menuButton.performClick()
        // With a tab present the menu has four entries. Entry 1 stores a bookmark and closes the
        // popup.
        assertEquals(4, popup()!!.list.adapter!!.itemCount)
        popup()!!.list.row(1).performClick()
        assertNull(popup())
        // The bookmark is written in the background, so the test waits until one with the tab's
        // URL is stored.
        waitFor { io { database.bookmarkDao().getBookmarks(10) }.any { it.url == currentTab()!!.url } }

        activity.openUrl(null)
        input.setText("abc")
        browserInput.findViewById<View>(R.id.clear_button)!!.performClick()
        assertEquals("", input.text.toString())
    }

    @Test
    fun aFloatedTabBecomesABubbleWhoseListOpensItAgain() {
        openExplore()
        activity.openUrl("https://flowscan.io")
        val tab = currentTab()
        activity.findViewById<View>(R.id.menu_button)!!.performClick()
        // Entry 3 floats the tab, which closes the browser.
        popup()!!.list.row(3).performClick()
        assertNull(activity.findViewById(R.id.browser_input))
        // The bubble floats in a window of its own, and slides in to the screen's right edge
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        val bubble = windows.views.single { it.id == R.id.bubble_view }
        val params = bubble.layoutParams as WindowManager.LayoutParams
        val width = activity.resources.displayMetrics.widthPixels
        // The bubble starts at x equal to the screen width, just past the right edge. After 400 ms
        // of main-looper time it has settled at width minus its own width.
        assertEquals(width, params.x)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(width - params.width, params.x)

        bubble.performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Tapping the bubble adds a FloatTabsView as the content's last child. Its first child
        // stands for the floated tab.
        val tabs = content.getChildAt(content.childCount - 1) as FloatTabsView
        tabs.getChildAt(0).performClick()
        // The same tab object comes back, not a new one. Its bubble window is removed and the
        // bubble view model is cleared.
        assertSame(tab, currentTab())
        assertNotNull(activity.findViewById(R.id.browser_input))
        assertTrue(windows.views.none { it.id == R.id.bubble_view })
        assertNull(bubbleViewModel())
        tabs.closeView.performClick()
        // The close view detaches the tabs view from its parent.
        assertNull(tabs.parent)
    }

    @Test
    fun theBubbleGoesWithTheActivityItFloatsOver() {
        openExplore()
        activity.openUrl("https://flowscan.io")
        activity.findViewById<View>(R.id.menu_button)!!.performClick()
        popup()!!.list.row(3).performClick()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        assertTrue(windows.views.any { it.id == R.id.bubble_view })
        // Destroying the activity removes the bubble window and clears the click callback, but the
        // bubble view model and its list remain.
        controller.pause().stop().destroy()
        assertTrue(windows.views.none { it.id == R.id.bubble_view })
        assertNull(bubbleViewModel()!!.onBubbleClick)
        // Empties the remaining bubble list so it doesn't carry over into other tests.
        bubbleViewModel()!!.bubbles.clear()
    }

    // What the browser's wallet button offers rests on the account in use.
    @Test
    fun theSelectedAccountIsTheWalletsOwnItsEvmOrAChildAccount() {
        val wallet = newWallet()
        assertFalse(EVMWalletManager.hasEVMAddress())
        assertFalse(WalletManager.isEVMAccountSelected() || WalletManager.isChildAccountSelected())
        // Builds an address from "0x" followed by 40 hex digits.
        val evm = "0x" + "12".repeat(20)
        EVMWalletManager.updateEVMAddress("mainnet", evm)
        assertTrue(EVMWalletManager.hasEVMAddress())
        WalletManager.selectWalletAddress(evm)
        assertTrue(WalletManager.isEVMAccountSelected())
        assertFalse(WalletManager.isChildAccountSelected())
        // This address, neither the wallet's nor the EVM one, is reported as a child account.
        WalletManager.selectWalletAddress("0x00000000000000c1")
        assertTrue(WalletManager.isChildAccountSelected())
        WalletManager.selectWalletAddress(wallet)
        assertFalse(WalletManager.isEVMAccountSelected() || WalletManager.isChildAccountSelected())
        // The EVM address is the one of the network in use.
        runBlocking { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = 1 } }
        // The EVM address was stored under "mainnet", so after the network key changes none is
        // found.
        assertFalse(EVMWalletManager.hasEVMAddress())
        runBlocking { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = 2 } }
    }

    @Test
    fun typedTextBecomesAUrlAndTheInAppBrowserCanBeOff() {
        // Surrounding spaces are trimmed, and an existing scheme keeps its case.
        assertEquals("https://flowscan.io/tx", formatBrowserUrl(" https://flowscan.io/tx "))
        assertEquals("HTTPS://flowscan.io/tx", formatBrowserUrl("HTTPS://flowscan.io/tx"))
        // A bare domain gains an https scheme, while a single word without a dot becomes a web
        // search.
        assertEquals("https://flowscan.io", formatBrowserUrl("flowscan.io"))
        assertEquals("https://www.google.com/search?q=flow", formatBrowserUrl("flow"))

        openExplore()
        // commit writes synchronously, so openUrl already reads the setting as off. It then starts
        // an ACTION_VIEW intent with the formatted URL and opens no tab.
        WalletApplication.instance.getSharedPreferences("app_config", 0).edit().putBoolean("in_app_browser", false).commit()
        activity.openUrl("flowscan.io")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://flowscan.io", intent.dataString)
        assertTrue(currentTab() == null)
    }
}
