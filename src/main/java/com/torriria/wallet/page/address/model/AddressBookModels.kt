package com.torriria.wallet.page.address.model

import com.torriria.wallet.network.model.AddressBookContact

// A contact's row.
class AddressBookPersonModel(val contact: AddressBookContact) {
    fun address(): String = contact.address.orEmpty()
}

// One of the wallet's own accounts, offered as a recipient.
class AddressBookAccountModel(val address: String, val name: String?)
