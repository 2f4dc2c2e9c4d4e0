/*
 * Builds the two-item action dialog for a contact, titled with its name or else its address.
 */
package com.torriria.wallet.page.address.presenter

import android.app.AlertDialog
import android.content.Context
import com.torriria.wallet.R
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.page.address.AddressBookViewModel

// What can be done with a contact: edit it (item 0) or delete it.
class AddressActionDialog(private val context: Context, val contact: AddressBookContact, val viewModel: AddressBookViewModel) {

    fun show() {
        val builder = AlertDialog.Builder(context).setTitle(contact.contactName ?: contact.address)
        // The click listener gets the builder and this dialog, which carries the contact and the
        // shared view model.
        builder.setItems(arrayOf(context.getString(R.string.address_edit), context.getString(R.string.address_delete)), AddressActionClickListener(builder, this))
        builder.show()
    }
}
