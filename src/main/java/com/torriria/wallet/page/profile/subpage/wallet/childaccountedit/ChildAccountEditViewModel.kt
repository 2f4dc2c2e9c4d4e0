package com.torriria.wallet.page.profile.subpage.wallet.childaccountedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge
import flow.access.FlowAccessNode

class ChildAccountEditViewModel : ViewModel() {
    var childAddress = ""

    // true once saved, false when the save failed
    val savedLiveData = MutableLiveData<Boolean>()

    // The name and description the wallet shows for the linked account, stored on the chain
    fun save(name: String, description: String) {
        val address = WalletManager.walletListData()?.address ?: return
        val child = childAddress
        ioScope {
            val saved = try {
                FlowAccessNode.sendTransaction("edit_child_account", listOf(child, name, description), address)
                true
            } catch (e: IllegalArgumentException) {
                loge(e)
                false
            }
            savedLiveData.postValue(saved)
        }
    }
}
