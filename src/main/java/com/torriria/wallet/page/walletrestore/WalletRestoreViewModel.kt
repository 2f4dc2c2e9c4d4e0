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

    // The account of the phrase's key is looked up on the chain; a phrase that no account holds leads
    // to the error step
    fun restore(mnemonic: String) {
        ioScope {
            val address = FlowAccessNode.accountsOf(MnemonicKeyManager.publicKey(mnemonic)).firstOrNull()
            if (address == null) {
                stepLiveData.postValue(STEP_ERROR)
            } else {
                MnemonicKeyManager.save(mnemonic)
                WalletManager.update(WalletListData(address))
                restoredLiveData.postValue(true)
            }
        }
    }

    companion object {
        const val STEP_GUIDE = 0
        const val STEP_DRIVE_PASSWORD = 1
        const val STEP_MNEMONIC = 2
        const val STEP_ERROR = 3
        const val EXTRA_STEP = "extra_step"
    }
}
