package com.torriria.wallet.page.walletcreate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.key.MnemonicKeyManager

/**
 * The steps of wallet creation, shared by the activity and its step fragments.
 */
class WalletCreateViewModel : ViewModel() {
    var currentStep = STEP_USERNAME

    val stepLiveData = MutableLiveData(currentStep)

    var username = ""

    // The new wallet's recovery phrase, made once per creation and kept at once, for the cloud backup
    val mnemonic: String by lazy { MnemonicKeyManager.generate().also { MnemonicKeyManager.save(it) } }

    fun changeStep(step: Int) {
        currentStep = step
        stepLiveData.value = step
    }

    companion object {
        const val STEP_USERNAME = 1
        const val STEP_WARNING = 2
        const val STEP_MNEMONIC = 3
        const val STEP_MNEMONIC_CHECK = 4
        const val STEP_CLOUD_PWD = 5
        // The phrase is backed up: the wallet is made and synced
        const val STEP_DONE = 6
    }
}
