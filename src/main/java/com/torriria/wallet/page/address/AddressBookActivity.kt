/*
 * Hosts the address book's list fragment and reacts to contacts picked in it. The activity, its
 * presenter and the fragment's presenter share this activity's view models, so a pick in the list
 * arrives here through selectedContact. A saved contact (one with an id) opens the edit/delete
 * dialog; any other opens the add screen filled in with it. Each resume reloads the contacts.
 */
package com.torriria.wallet.page.address

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityAddressBookBinding
import com.torriria.wallet.page.address.presenter.AddressActionDialog
import com.torriria.wallet.page.address.presenter.AddressBookActivityPresenter
import com.torriria.wallet.page.addressadd.AddressAddActivity
import com.torriria.wallet.page.send.transaction.SelectSendAddressViewModel

/**
 * The address book: its contacts, searched from the box on top. A picked contact can be edited or
 * deleted; a picked address that is no contact yet is added as one.
 */
class AddressBookActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_address_book, null) as ConstraintLayout
        setContentView(root)
        val binding = ActivityAddressBookBinding(root, root.findViewById(R.id.title_text_view)!!, root.findViewById(R.id.edit_text)!!, root.findViewById(R.id.toolbar)!!)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.menu.add(R.string.address_add).setOnMenuItemClickListener {
            startActivity(Intent(this, AddressAddActivity::class.java))
            true
        }
        val presenter = AddressBookActivityPresenter(this, binding)
        if (savedInstanceState == null) {
            // Added only on first creation; after recreation the fragment manager restores it.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, AddressBookFragment()).commitNow()
        }
        val selectedContact = ViewModelProvider(this)[SelectSendAddressViewModel::class.java].selectedContact
        // LiveData hands its last value to a new observer, and after recreation that value was
        // already handled. So that same object is skipped by identity, while a later pick, a new
        // object, goes through.
        val alreadyHandled = if (savedInstanceState != null) selectedContact.value else null
        selectedContact.observe(this) { contact ->
            if (alreadyHandled != null && contact === alreadyHandled) return@observe
            if (contact.id != null) {
                AddressActionDialog(this, contact, presenter.viewModel).show()
            } else {
                startActivity(Intent(this, AddressAddActivity::class.java).putExtra(AddressAddActivity.EXTRA_CONTACT, contact))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ViewModelProvider(this)[AddressBookViewModel::class.java].load()
    }
}
