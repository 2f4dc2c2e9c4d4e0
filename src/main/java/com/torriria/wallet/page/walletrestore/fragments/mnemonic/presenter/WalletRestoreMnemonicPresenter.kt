/*
 * Takes the typed phrase, normalizes and validates it, then asks the activity-scoped restore model
 * to restore it as typed. The button's loading state blocks repeat taps while the lookup runs. It
 * is cleared when the model reports key store accounts. A single account is saved and leads to the
 * main screen instead.
 */
package com.torriria.wallet.page.walletrestore.fragments.mnemonic.presenter

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel
import com.torriria.wallet.utils.toast
import com.torriria.wallet.widgets.LoadingMaterialButton

class WalletRestoreMnemonicPresenter(fragment: Fragment, view: View) {
    val mnemonicInput: EditText = view.findViewById(R.id.mnemonic_input)!!
    val nextButton: LoadingMaterialButton = view.findViewById(R.id.next_button)!!
    val viewModel = ViewModelProvider(fragment.requireActivity())[WalletRestoreViewModel::class.java]

    init {
        nextButton.setOnClickListener(MultiClickListener(this, 24))
        // The key store's dialogs take over: the phrase may be changed and tried again
        viewModel.keyStoreAccountsLiveData.observe(fragment.viewLifecycleOwner) { nextButton.setProgressVisible(false) }
    }

    companion object {
        // The words as typed, in lower case with single spaces; a phrase that fails its checksum is
        // refused
        fun onNextClick(presenter: WalletRestoreMnemonicPresenter) {
            // Ignores taps while a lookup is pending.
            if (presenter.nextButton.isLoading) return
            // Example: "  Apple\n BIRD   cat " becomes "apple bird cat". An empty input becomes ""
            // and is left to isValid to refuse.
            val mnemonic = presenter.mnemonicInput.text.toString().trim().lowercase().split(Regex("\\s+")).joinToString(" ")
            if (!MnemonicKeyManager.isValid(mnemonic)) {
                toast(R.string.mnemonic_invalid)
                return
            }
            presenter.nextButton.setProgressVisible(true)
            // typed = true sends zero or several accounts to the key store dialogs instead of the
            // error step; exactly one account is saved right away.
            presenter.viewModel.restore(mnemonic, typed = true)
        }
    }
}
