package com.torriria.wallet.network.model

import java.io.Serializable

// A contact of the address book, or a wallet user found by name; id is set once it is saved.
data class AddressBookContact(
    val address: String?,
    val contactName: String? = null,
    val username: String? = null,
    val id: String? = null,
) : Serializable
