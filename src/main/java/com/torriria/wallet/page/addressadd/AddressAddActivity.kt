/*
 * Edits or adds a contact. onCreate fills the inputs from the passed contact, if any, and the save
 * button's dispatcher calls handleClick, which validates the inputs and posts the contact to the
 * backend's address book before closing.
 */
package com.torriria.wallet.page.addressadd

import android.os.Bundle
import android.widget.EditText
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.page.address.AddressBookViewModel
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.utils.addressPattern
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope
import com.torriria.wallet.widgets.LoadingMaterialButton

/**
 * Adds a contact to the address book, or edits the one in "extra_contact": a name and a valid
 * address are saved with the backend.
 */
class AddressAddActivity : BaseActivity() {
    private lateinit var nameInput: EditText
    private lateinit var addressInput: EditText
    private lateinit var saveButton: LoadingMaterialButton
    /**
     * Null when adding a new contact.
     */
    private var contact: AddressBookContact? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_add)
        nameInput = findViewById(R.id.name_input)!!
        addressInput = findViewById(R.id.address_input)!!
        saveButton = findViewById(R.id.save_button)!!
        // as? leaves contact null when the extra is missing or of another type, so the screen adds
        // a new contact.
        contact = intent.getSerializableExtra(EXTRA_CONTACT) as? AddressBookContact
        contact?.let {
            nameInput.setText(it.contactName)
            addressInput.setText(it.address)
        }
        saveButton.setOnClickListener(ClickDispatcher(this, 2))
    }

    companion object {
        const val EXTRA_CONTACT = "extra_contact"

        @JvmStatic
        fun handleClick(activity: AddressAddActivity) {
            val name = activity.nameInput.text.toString().trim()
            val address = activity.addressInput.text.toString().trim()
            // The address is checked first and each failure returns, so at most one field shows an
            // error; a valid address with a blank name marks only the name.
            if (!address.matches(addressPattern())) {
                activity.addressInput.error = activity.getString(R.string.address_invalid)
                return
            }
            if (name.isEmpty()) {
                activity.nameInput.error = activity.getString(R.string.address_name_empty)
                return
            }
            // A second tap while saving posts nothing more.
            if (activity.saveButton.isLoading) return
            activity.saveButton.setProgressVisible(true)
            // An edited contact keeps its id, so the backend replaces it.
            val saved = AddressBookContact(address, name, activity.contact?.username, activity.contact?.id)
            ioScope {
                // This is the same path AddressBookViewModel lists from, so the address book's
                // reload on resume picks up the saved contact.
                ApiService.post(AddressBookViewModel.path(), saved)
                uiScope { activity.finish() }
            }
        }
    }
}
