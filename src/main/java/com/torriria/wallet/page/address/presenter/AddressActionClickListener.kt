/*
 * Reacts to a choice in the address action dialog by dismissing the dialog first. It then either
 * opens AddressAddActivity with the dialog's contact or deletes that contact through the dialog's
 * view model.
 */
package com.torriria.wallet.page.address.presenter

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.torriria.wallet.page.addressadd.AddressAddActivity

/**
 * Handles the address action dialog items: 0 opens the contact for editing, any other item deletes it.
 */
class AddressActionClickListener(
    private val builder: AlertDialog.Builder,
    private val dialog : AddressActionDialog
) : DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface, which: Int) {
        d.dismiss()
        if (which == 0) {
            val context = builder.context
            val intent = Intent(context, AddressAddActivity::class.java)
            // The contact is passed under the key "extra_contact"; the receiving screen has to
            // read that same key to get it.
            intent.putExtra("extra_contact", dialog.contact)
            context.startActivity(intent)
        } else {
            dialog.viewModel.deleteContact(dialog.contact)
        }
    }
}
