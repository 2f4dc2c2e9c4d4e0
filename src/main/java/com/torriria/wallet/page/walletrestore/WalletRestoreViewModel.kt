package com.torriria.wallet.page.walletrestore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.utils.ioScope
import flow.access.FlowAccessNode

/**
 * The steps of restoring a wallet, shared by the activity and its step fragments.
 */
class WalletRestoreViewModel : ViewModel() {
    val stepLiveData = MutableLiveData(STEP_GUIDE)

    // true once a wallet is restored
    val restoredLiveData = MutableLiveData<Boolean>()

    fun changeStep(step: Int) {
        stepLiveData.value = step
    }

    // The accounts of a typed phrase's key when it holds none or several: the key store's dialogs offer
    // a new wallet, or the pick of one
    val keyStoreAccountsLiveData = MutableLiveData<List<String>>()
    private var keyStoreMnemonic = ""

    // The account of the phrase's key is looked up on the chain; a backup's phrase that no account
    // holds leads to the error step
    fun restore(mnemonic: String, typed: Boolean = false) {
        ioScope {
            val accounts = FlowAccessNode.accountsOf(MnemonicKeyManager.publicKey(mnemonic))
            when {
                typed && accounts.size != 1 -> {
                    keyStoreMnemonic = mnemonic
                    keyStoreAccountsLiveData.postValue(accounts)
                }
                accounts.isEmpty() -> stepLiveData.postValue(STEP_ERROR)
                else -> save(mnemonic, accounts.first())
            }
        }
    }

    // The account picked among those of the typed phrase's key
    fun restoreKeyStoreAccount(address: String) {
        ioScope { save(keyStoreMnemonic, address) }
    }

    private fun save(mnemonic: String, address: String) {
        MnemonicKeyManager.save(mnemonic)
        WalletManager.update(WalletListData(address))
        restoredLiveData.postValue(true)
    }

    companion object {
        const val STEP_GUIDE = 0
        const val STEP_DRIVE_PASSWORD = 1
        const val STEP_MNEMONIC = 2
        const val STEP_ERROR = 3
        const val EXTRA_STEP = "extra_step"
    }
}
