/*
 * Exercises the address book screen against a backend seeded with two contacts, covering search,
 * adding a typed address, and editing or deleting a picked contact. Each test gets a fresh wallet
 * from newWallet, posts alice and bob to it, opens the book from the profile tab and waits for
 * both rows. Search goes through the edit text's editor action, and the results are read from the
 * list adapter, the view models scoped to the activity, and the backend's contact list fetched off
 * the main thread.
 */
package com.torriria.wallet.page.address

import android.app.AlertDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.mainPage
import com.torriria.wallet.tapOpen
import com.torriria.wallet.waitFor
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.page.ScreenTests.io
import com.torriria.wallet.page.ScreenTests.newWallet
import com.torriria.wallet.page.ScreenTests.post
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.addressadd.AddressAddActivity
import com.torriria.wallet.page.evm.EnableEVMDialog
import com.torriria.wallet.page.send.transaction.SelectSendAddressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    /**
     * A 42-character address, "0x" and 40 hex digits, which the screen takes as an EVM address
     * rather than a name to filter by.
     */
    private val evmAddress = "0x" + "ab".repeat(20)
    private lateinit var wallet: String
    private lateinit var activity: AddressBookActivity

    @Before
    fun start() {
        // A new wallet per test keeps contacts posted by one test out of another's list.
        wallet = newWallet()
        post("addressbook/$wallet", AddressBookContact("0x00000000000000a1", "alice"))
        post("addressbook/$wallet", AddressBookContact("0x00000000000000b2", "bob"))
        activity = mainPage(R.id.bottom_navigation_profile).tapOpen(R.id.address_book_row, AddressBookActivity::class.java)
        waitFor { list.adapter!!.itemCount == 2 }
    }

    /**
     * These getters look the view up again on each use, and ViewModelProvider returns the same
     * activity-scoped instance each time.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
    private val editText get() = activity.findViewById<EditText>(R.id.edit_text)!!
    private val viewModel get() = ViewModelProvider(activity)[AddressBookViewModel::class.java]

    /**
     * Only the editor action starts a search; setting the text alone does not, and the action
     * defaults to search.
     */
    private fun search(text: String, action: Int = EditorInfo.IME_ACTION_SEARCH) {
        editText.setText(text)
        editText.onEditorAction(action)
    }

    /**
     * Runs on the executor from io, so the network call stays off the main thread while the test
     * blocks for the result.
     */
    private fun contacts() = io { ApiService.list<AddressBookContact>("addressbook/$wallet") }

    @Test
    fun aSearchFiltersTheContactsAndATypedAddressIsAddedAsAContact() {
        search("  alice ")
        // The keyword is stored trimmed, so the padded input still matches one contact.
        assertEquals("alice", viewModel.keyword)
        waitFor { list.adapter!!.itemCount == 1 }

        // With a mainnet EVM address in place, the search button picks the typed address, instead
        // of the enable-EVM dialog the last test gets.
        EVMWalletManager.updateEVMAddress("mainnet", "0x" + "cd".repeat(20))
        search(evmAddress)
        val searchButton = activity.findViewById<View>(R.id.search_button)!!
        waitFor { list.adapter!!.itemCount == 0 && searchButton.isShown }
        searchButton.performClick()
        val contact = ViewModelProvider(activity)[SelectSendAddressViewModel::class.java].selectedContact.value
        assertEquals(AddressBookContact(evmAddress), contact)

        // Picking the typed address also opens the add-contact screen, with the address already
        // filled in.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AddressAddActivity::class.java.name, intent.component!!.className)
        val add = Robolectric.buildActivity(AddressAddActivity::class.java, intent).setup().get()
        assertEquals(evmAddress, add.findViewById<EditText>(R.id.address_input)!!.text.toString())
        add.findViewById<EditText>(R.id.name_input)!!.setText("carol")
        add.findViewById<View>(R.id.save_button)!!.performClick()
        waitFor { add.isFinishing }
        // The saved contact is appended after the two seeded ones.
        assertEquals(listOf("alice", "bob", "carol"), contacts().map { it.contactName })
    }

    @Test
    fun aPickedContactIsEditedOrDeleted() {
        list.row(0).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // In the contact's menu, item 0 opens the add screen with the contact to edit.
        shadowOf(dialog).clickOnItem(0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("alice", (intent.getSerializableExtra(AddressAddActivity.EXTRA_CONTACT) as AddressBookContact).contactName)

        list.row(0).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(1)
        // Item 1 deletes: the row goes at once, while the backend catches up later, hence the
        // wait.
        assertEquals(1, list.adapter!!.itemCount)
        waitFor { contacts().map { it.contactName } == listOf("bob") }
    }

    @Test
    fun otherEditorActionsCancelAndAnAddressWithoutEvm() {
        search("bob", EditorInfo.IME_ACTION_DONE)
        // An action other than search leaves the keyword empty.
        assertEquals("", viewModel.keyword)

        editText.requestFocus()
        val cancel = activity.findViewById<View>(R.id.title_text_view)!!
        // Focusing the field shows the cancel text; tapping it clears both text and keyword, hides
        // itself and brings back both rows.
        assertTrue(cancel.isShown)
        search("bob")
        waitFor { list.adapter!!.itemCount == 1 }
        cancel.performClick()
        assertEquals("", editText.text.toString())
        assertEquals("", viewModel.keyword)
        assertFalse(cancel.isShown)
        waitFor { list.adapter!!.itemCount == 2 }

        search(evmAddress)
        val searchButton = activity.findViewById<View>(R.id.search_button)!!
        waitFor { searchButton.isShown }
        searchButton.performClick()
        waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is EnableEVMDialog } }
        // Without an EVM address the search button shows EnableEVMDialog; the view model's state
        // turns true and the button hides.
        assertEquals(true, viewModel.state.value)
        assertFalse(searchButton.isShown)

        val add = Robolectric.buildActivity(AddressAddActivity::class.java).setup().get()
        add.findViewById<EditText>(R.id.name_input)!!.setText("dave")
        add.findViewById<EditText>(R.id.address_input)!!.setText("0x12")
        add.findViewById<View>(R.id.save_button)!!.performClick()
        // "0x12" is not a valid address, so saving sets an error on the field and the screen stays
        // open.
        assertNotNull(add.findViewById<EditText>(R.id.address_input)!!.error)
        assertFalse(add.isFinishing)
    }
}
