/*
 * Taps buttons and rows in real screens, dialogs and popups, then checks where each tap leads. A
 * tap may start an activity, fill a field, update a selection, show a dialog or toast, or close a
 * popup. Most tests set up their data first, through newWallet, a post to an endpoint, or a
 * repository call on io. They then wait with waitFor for lists to fill before tapping, since
 * loading is asynchronous. Rows are reached through the row helper and tapped with performClick.
 */
package app.dispatch

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torriria.wallet.widgets.SwipeLayout
import com.torriria.wallet.R
import com.torriria.wallet.databinding.LayoutKeyListItemBinding
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.ScreenTests.io
import com.torriria.wallet.page.ScreenTests.newWallet
import com.torriria.wallet.page.ScreenTests.post
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.address.AddressBookActivity
import com.torriria.wallet.page.addressadd.AddressAddActivity
import com.torriria.wallet.page.backup.BackupRepository
import com.torriria.wallet.page.backup.WalletBackupActivity
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.main.widget.NetworkPopupListView
import com.torriria.wallet.page.nft.move.MoveNFTDialog
import com.torriria.wallet.page.nft.move.SelectNFTDialog
import com.torriria.wallet.page.profile.subpage.wallet.key.AccountKeyRevokeDialog
import com.torriria.wallet.page.profile.subpage.wallet.key.model.AccountKey
import com.torriria.wallet.page.profile.subpage.wallet.key.presenter.AccountKeyListItemPresenter
import com.torriria.wallet.page.send.transaction.TransactionSendActivity
import com.torriria.wallet.mainPage
import com.torriria.wallet.tapOpen
import com.torriria.wallet.waitFor
import com.lxj.xpopup.interfaces.OnSelectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    @Test
    fun aContactsMoreButtonOffersToEditIt() {
        val wallet = newWallet()
        // The contact is posted under the new wallet's address, so the address book fetches
        // exactly one contact.
        post("addressbook/$wallet", AddressBookContact("0x00000000000000a1", "alice"))
        val activity = mainPage(R.id.bottom_navigation_profile).tapOpen(R.id.address_book_row, AddressBookActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list loads asynchronously, so the test waits for the single contact before tapping
        // its row.
        waitFor { list.adapter!!.itemCount == 1 }

        list.row(0).findViewById<View>(R.id.more_button)!!.performClick()
        // Item 0 of the menu the more button opens must be the edit choice. It starts
        // AddressAddActivity carrying the contact.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        val intent = shadowOf(activity).nextStartedActivity
        // The contact is passed as a serializable extra, and its name shows that the tapped row's
        // contact was sent.
        assertEquals("alice", (intent.getSerializableExtra(AddressAddActivity.EXTRA_CONTACT) as AddressBookContact).contactName)
    }

    @Test
    fun aTappedAccountOfTheWalletFillsTheSendAddress() {
        val wallet = newWallet()
        // The first card on the home tab opens the send screen.
        val activity = mainPage(R.id.bottom_navigation_home).tapOpen(R.id.card_first, TransactionSendActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        // The pager's one page holds the wallet's accounts. Its first row is the wallet itself.
        waitFor { pager.childCount == 1 }
        (pager.getChildAt(0) as RecyclerView).row(0).performClick()
        // Tapping that row copies the wallet's address into the address field. The wait covers any
        // delay before the text is set.
        waitFor { activity.findViewById<EditText>(R.id.address_input)!!.text.toString() == wallet }
    }

    @Test
    fun theNftsToMoveArePickedAllAtOnce() {
        newWallet()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the id, name and collection are set, and the rest are null. An NFT with no media
        // must still work with both dialogs.
        val nft = Nft("7", "Moment #7", "TopShot", null, null, null)
        MoveNFTDialog.show(activity.supportFragmentManager, nft)
        // A dialog fragment has no view until it is created, so the test waits for the view before
        // searching it.
        waitFor { activity.supportFragmentManager.fragments.any { it is MoveNFTDialog && it.view != null } }
        val move = activity.supportFragmentManager.fragments.filterIsInstance<MoveNFTDialog>().single()

        // Tapping the NFT area of the move dialog opens the select dialog as a child fragment.
        move.requireView().findViewById<View>(R.id.nft_view)!!.performClick()
        waitFor { move.childFragmentManager.fragments.any { it is SelectNFTDialog && it.view != null } }
        val select = move.childFragmentManager.fragments.filterIsInstance<SelectNFTDialog>().single()
        val count = select.requireView().findViewById<TextView>(R.id.count_view)!!
        // A single tap on the count view selects every NFT offered, here only the one passed in.
        count.performClick()
        assertEquals(listOf(nft), select.selected)
        select.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Confirming closes the select dialog. Only then is the move dialog's list compared.
        waitFor { !select.isAdded }
        // The move dialog must now hold the same picks that were confirmed in the select dialog.
        assertEquals(listOf(nft), move.nfts)
    }

    @Test
    fun aKeyOfThisDeviceOrAlreadyRevokedIsNotOfferedForRevoking() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun tap(key: AccountKey) {
            // Each tap builds a new row presenter around a new SwipeLayout, so no state carries
            // over from one key to the next.
            val row = AccountKeyListItemPresenter(LayoutKeyListItemBinding(SwipeLayout(activity)))
            activity.setContentView(row.view)
            row.bind(key)
            row.view.performClick()
            waitFor { true }
        }
        fun revokeDialogs() = activity.supportFragmentManager.fragments.filterIsInstance<AccountKeyRevokeDialog>()

        // A key of the current device must give the toast and no revoke dialog.
        tap(AccountKey(0, isCurrentDevice = true))
        assertEquals(activity.getString(R.string.key_revoke_current_device), ShadowToast.getTextOfLatestToast())
        tap(AccountKey(1, isRevoked = true))
        tap(AccountKey(2, isRevoking = true))
        // The three keys tapped so far (current device, revoked, being revoked) must open no
        // revoke dialog.
        assertTrue(revokeDialogs().isEmpty())
        tap(AccountKey(3))
        // An ordinary key opens exactly one dialog, so earlier taps could not have added one
        // unnoticed.
        assertEquals(1, revokeDialogs().size)
    }

    @Test
    fun aPickedPopupItemIsToldAndClosesThePopupUnlessItStays() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        val popup = NetworkPopupListView(activity, listOf(NetworkPopupListView.ItemData("mainnet"), NetworkPopupListView.ItemData("testnet")))
        val host = FrameLayout(activity).apply { addView(popup) }
        activity.setContentView(host)
        val list = popup.getChildAt(0) as RecyclerView

        // With autoDismiss false, a pick must leave the popup attached to its host.
        popup.a.autoDismiss = false
        list.row(0).performClick()
        // The popup is still the host's first child after the tap.
        assertEquals(popup, host.getChildAt(0))

        // The listener is set only now, so the first pick is not recorded and picked holds just
        // the second.
        popup.selectListener = OnSelectListener { picked += it }
        popup.a.autoDismiss = true
        list.row(1).performClick()
        assertEquals(listOf("testnet"), picked)
        // With autoDismiss true, the pick reports the item's text, then removes the popup from its
        // host.
        assertNull(popup.parent)
        assertFalse(host.childCount > 0)
    }

    // A backup key's row, swiped open: its revoke action asks to revoke the key.
    @Test
    fun aBackupKeysRevokeActionAsksToRevokeIt() {
        newWallet()
        // The backup key is registered on the io thread before the screen opens, so the first load
        // already includes it.
        io { BackupRepository.registerKey(BackupListTitle.MULTI_BACKUP, "Drive", "04ab") }
        val backups = Robolectric.buildActivity(WalletBackupActivity::class.java).setup().get()
        val list = backups.findViewById<RecyclerView>(R.id.backup_list)!!
        // Two rows are expected. The key's row is at index 1, and its revoke button is tapped.
        waitFor { list.adapter!!.itemCount == 2 }
        list.row(1).findViewById<View>(R.id.revoke_button)!!.performClick()
        // The revoke dialog is added to the fragment manager. Its appearance is the whole check.
        waitFor { backups.supportFragmentManager.fragments.any { it is AccountKeyRevokeDialog } }
    }
}
