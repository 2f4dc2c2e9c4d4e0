/*
 * Inflates the phrase entry layout and, once the view exists, builds the presenter that reads the
 * phrase and starts the restore.
 */
package com.torriria.wallet.page.walletrestore.fragments.mnemonic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.page.walletrestore.fragments.mnemonic.presenter.WalletRestoreMnemonicPresenter

class WalletRestoreMnemonicFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wallet_restore_mnemonic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built after the view exists because the presenter observes with viewLifecycleOwner.
        WalletRestoreMnemonicPresenter(this, view)
    }
}
