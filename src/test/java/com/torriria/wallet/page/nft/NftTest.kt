/*
 * Exercises the NFT screens against a fake backend: the detail page, a collection page, the
 * collection list with search and enabling, moving an NFT to the EVM account, and claiming from
 * the inbox. Before each test a new wallet is made, the collections are replaced by TopShot, which
 * has a website, and Flovatar, which has none, and the wallet is given NFT "7". detail() opens the
 * detail screen for an id and defaults to that held NFT.
 */
package com.torriria.wallet.page.nft

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.waitFor
import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.InboxNft
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.ScreenTests.io
import com.torriria.wallet.page.ScreenTests.newWallet
import com.torriria.wallet.page.ScreenTests.post
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.collection.CollectionActivity
import com.torriria.wallet.page.inbox.InboxActivity
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.nft.collectionlist.NftCollectionListActivity
import com.torriria.wallet.page.nft.collectionlist.NftCollectionListViewModel
import com.torriria.wallet.page.nft.collectionlist.NftEnableConfirmDialog
import com.torriria.wallet.page.nft.move.MoveNFTDialog
import com.torriria.wallet.page.nft.nftdetail.NftDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class NftTest {
    private lateinit var wallet: String
    /**
     * Its collection name "TopShot" matches the first seeded collection's contract name, which is
     * how the detail page links to it.
     */
    private val topShot = Nft("7", "Moment #7", "TopShot", "A dunk", null, null)

    @Before
    fun start() {
        wallet = newWallet()
        io { ApiService.delete("nft/collections") }
        post("nft/collections", NftCollection("TopShot", "Top Shot", null, "https://topshot.io", "Moments"))
        post("nft/collections", NftCollection("Flovatar", "Flovatar", null, null, "Avatars"))
        post("nft/$wallet", topShot)
    }

    private fun detail(id: String = "7"): NftDetailActivity {
        // The id travels in the "extra_nft_id" extra.
        val intent = Intent().putExtra("extra_nft_id", id)
        return Robolectric.buildActivity(NftDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun anNftOpensItsCollectionAndItsMenuOnceLoaded() {
        // An NFT the account doesn't hold never loads: its menu doesn't show.
        detail("8").findViewById<View>(R.id.more_button)!!.performClick()
        assertNull(ShadowPopupMenu.getLatestPopupMenu())

        val activity = detail()
        val collection = activity.findViewById<TextView>(R.id.collection_view)!!
        // The collection name appears only after the NFT loads in the background.
        waitFor { collection.text == "TopShot" }
        collection.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CollectionActivity::class.java.name, intent.component!!.className)
        assertEquals("TopShot", intent.getStringExtra(CollectionActivity.EXTRA_CONTRACT_NAME))

        activity.findViewById<View>(R.id.more_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // A loaded NFT's menu has two entries. The tests pick share and move by their string
        // resource ids.
        assertEquals(2, menu.menu.size())
        // Shared as a picture of its card, once the card is drawn.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.string.nft_share))
        var chooser: Intent? = null
        // Keeps polling until an activity is started and saves that intent, since the card must be
        // drawn before sharing.
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the real share intent in EXTRA_INTENT. That intent's stream is a
        // file-provider URI whose file name is the NFT id plus .png.
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://com.torriria.wallet.fileprovider/share/7.png", shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        // Reuses the intent captured from the collection tap to open the collection page.
        val collectionPage = Robolectric.buildActivity(CollectionActivity::class.java, intent).setup().get()
        val nfts = collectionPage.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { nfts.adapter!!.itemCount == 1 }
        collectionPage.findViewById<View>(R.id.website_button)!!.performClick()
        // TopShot has a website, so its button adds a web view container to the page.
        assertTrue(collectionPage.findViewById<View>(R.id.webview_container) != null)
    }

    @Test
    fun theCollectionSearchFiltersAndItsCancelButtonClearsIt() {
        val activity = Robolectric.buildActivity(NftCollectionListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { list.adapter!!.itemCount == 2 }
        val editText = activity.findViewById<EditText>(R.id.edit_text)!!
        val cancel = activity.findViewById<View>(R.id.cancel_button)!!
        editText.requestFocus()
        assertTrue(cancel.isShown)
        // "flo" matches only Flovatar, whose name starts with "Flo", so the filter ignores case.
        // The count drops without a wait, so filtering runs synchronously.
        editText.setText("flo")
        assertEquals(1, list.adapter!!.itemCount)
        // Cancel clears both the view model's keyword and the text, and the full list of two
        // returns.
        cancel.performClick()
        val viewModel = ViewModelProvider(activity)[NftCollectionListViewModel::class.java]
        assertEquals("", viewModel.keyword)
        assertEquals("", editText.text.toString())
        assertEquals(2, list.adapter!!.itemCount)

        // Row 0 is TopShot. Confirming the sheet enables it, and the test waits until the
        // backend's enabled list holds just that collection.
        list.row(0).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is NftEnableConfirmDialog && it.view != null } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<NftEnableConfirmDialog>().single()
        sheet.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { io { ApiService.list<NftCollection>("nft/enabled/$wallet") }.map { it.contractName } == listOf("TopShot") }
    }

    @Test
    fun theNftPageOpensACollectionAndAnNftMovesToTheEvmAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_nft
        // Finds the NFT page as the first fragment whose view has an add button. first throws if
        // none does.
        val page = main.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.add_button) != null }.requireView()
        page.findViewById<RecyclerView>(R.id.recycler_view)!!.row(0).performClick()
        assertEquals("TopShot", shadowOf(main).nextStartedActivity.getStringExtra(CollectionActivity.EXTRA_CONTRACT_NAME))

        val evm = "0x" + "ef".repeat(20)
        // Registers an EVM address before the detail page opens, so the move sheet can offer that
        // account.
        EVMWalletManager.updateEVMAddress("mainnet", evm)
        val activity = detail()
        waitFor { activity.findViewById<TextView>(R.id.name_view)!!.text == "Moment #7" }
        activity.findViewById<View>(R.id.more_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.string.nft_move))
        waitFor { (activity as FragmentActivity).supportFragmentManager.fragments.any { it is MoveNFTDialog && it.view != null } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MoveNFTDialog>().single().requireView()
        // Picks row 0 of the account list as the target. The checks below show that the NFT ends
        // up under the EVM address.
        sheet.findViewById<RecyclerView>(R.id.account_list)!!.row(0).performClick()
        sheet.findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { io { NftRepository.nfts(evm) }.map { it.id } == listOf("7") }
        // The NFT is no longer listed under the wallet.
        assertEquals(emptyList<Nft>(), io { NftRepository.nfts(wallet) })
    }

    @Test
    fun anInboxNftIsClaimedIntoTheAccount() {
        // Places NFT "9" of Flovatar in the wallet's inbox.
        post("inbox/$wallet/nfts", InboxNft("k1", "9", "Flovatar", "Avatar #9"))
        val activity = Robolectric.buildActivity(InboxActivity::class.java).setup().get()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.content_view_pager)!!
        // The pager adds its pages asynchronously. Its first child is the NFT list.
        waitFor { pager.childCount > 0 }
        val list = pager.getChildAt(0) as RecyclerView
        waitFor { list.adapter!!.itemCount == 1 }
        list.row(0).findViewById<View>(R.id.action_button)!!.performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        // The claimed NFT now follows the one already held.
        assertEquals(listOf("7", "9"), io { NftRepository.nfts(wallet) }.map { it.id })
    }
}
