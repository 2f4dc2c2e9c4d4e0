package com.torriria.wallet.page.send.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.network.model.AddressBookContact

/**
 * Where a transfer goes, as picked on the address lists: contactLiveData fills the address input
 * from a list row, selectedContact is a recipient chosen outright.
 */
class SelectSendAddressViewModel : ViewModel() {
    val contactLiveData = MutableLiveData<AddressBookContact>()
    val selectedContact = MutableLiveData<AddressBookContact>()
}
