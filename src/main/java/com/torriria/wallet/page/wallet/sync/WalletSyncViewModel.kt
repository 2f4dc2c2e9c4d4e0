package com.torriria.wallet.page.wallet.sync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.UserInfoData
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import flow.access.FlowAccessNode

class WalletSyncViewModel : ViewModel() {
    // The username a new wallet registers with; empty when the wallet already has an account
    var username = ""

    // true once the wallet's account is stored, false when the sync failed
    val syncLiveData = MutableLiveData<Boolean>()

    // Finds the account of the stored key on the chain; a new wallet's account is made first, and its
    // user and this device are posted to the backend
    fun load() {
        ioScope {
            val synced = try {
                val publicKey = MnemonicKeyManager.publicKey(checkNotNull(MnemonicKeyManager.mnemonic()) { "no wallet key" })
                val address = FlowAccessNode.accountsOf(publicKey).firstOrNull() ?: run {
                    check(username.isNotEmpty()) { "no account for the key" }
                    FlowAccessNode.createAccount(publicKey)
                }
                // Also on a retry after the backend failed: the account may be made already
                if (username.isNotEmpty()) {
                    ApiService.post("users", UserInfoData(address, username, username))
                    ApiService.post("devices/$address", DeviceKeyModel(null, android.os.Build.MODEL.orEmpty(), 0))
                }
                WalletManager.update(WalletListData(address))
                true
            } catch (e: Exception) {
                loge(e)
                false
            }
            syncLiveData.postValue(synced)
        }
    }
}
