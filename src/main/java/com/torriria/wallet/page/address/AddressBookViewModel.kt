package com.torriria.wallet.page.address

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.utils.ioScope
import java.util.concurrent.atomic.AtomicInteger

/**
 * The address book the backend keeps for the wallet, filtered by a keyword: among the contacts, or
 * among all wallet users when a search isn't local. state is true while such a search's results
 * show.
 */
class AddressBookViewModel : ViewModel() {
    var keyword = ""
        private set

    val state = MutableLiveData(false)
    val listLiveData = MutableLiveData<List<AddressBookContact>>()
    val selectedAddress = MutableLiveData<String>()

    private var contacts: List<AddressBookContact> = emptyList()

    // Bumped by every search and clear; only the latest one's results are shown.
    private val generation = AtomicInteger()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load() = search(keyword, true, true)

    // isRefresh fetches the contacts again first.
    fun search(keyword: String, isLocal: Boolean, isRefresh: Boolean) {
        this.keyword = keyword
        val token = generation.incrementAndGet()
        ioScope {
            if (isRefresh) contacts = ApiService.list(path())
            val from = if (isLocal) contacts else ApiService.list("users")
            val result = from.filter { it.matches(keyword) }
            mainHandler.post { if (token == generation.get()) listLiveData.value = result }
        }
    }

    private fun AddressBookContact.matches(keyword: String) = keyword.isBlank() ||
        listOfNotNull(contactName, username, address).any { it.contains(keyword, true) }

    fun clear() {
        keyword = ""
        generation.incrementAndGet()
        state.value = false
        listLiveData.value = contacts
    }

    fun selectAddress(address: String) {
        selectedAddress.value = address
    }

    // The contact leaves the list at once, then the backend's address book.
    fun deleteContact(contact: AddressBookContact) {
        contacts = contacts.toMutableList().apply { removeIf(AddressPredicate(0) { (it as AddressBookContact).id == contact.id }) }
        listLiveData.value = listLiveData.value.orEmpty().toMutableList().apply {
            removeIf(AddressPredicate(0) { (it as AddressBookContact).id == contact.id })
        }
        ioScope {
            ApiService.delete("${path()}/${contact.id}")
            load()
        }
    }

    // The saved contact with this address, or a new one.
    fun contactOf(address: String): AddressBookContact =
        contacts.firstOrNull { it.address.equals(address, true) } ?: listLiveData.value?.firstOrNull { it.address == address } ?: AddressBookContact(address)

    companion object {
        // Where the backend keeps the wallet's contacts.
        fun path() = "addressbook/${WalletManager.walletListData()?.address.orEmpty()}"
    }
}
