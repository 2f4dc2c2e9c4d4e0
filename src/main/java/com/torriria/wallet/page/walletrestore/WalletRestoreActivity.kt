/*
 * Hosts the restore steps in one fragment container and reacts to three LiveData streams of the
 * activity-scoped restore model. A step change swaps the fragment. A list of key store accounts
 * opens one of two dialogs. A restore signal opens the main screen and closes this one. An intent
 * extra can start the flow at a given step, on a fresh launch only.
 */
package com.torriria.wallet.page.walletrestore

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.restore.keystore.fragment.KeyStoreNoAccountDialog
import com.torriria.wallet.page.restore.keystore.fragment.KeyStoreSelectAccountDialog
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel.Companion.EXTRA_STEP
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel.Companion.STEP_DRIVE_PASSWORD
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel.Companion.STEP_ERROR
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel.Companion.STEP_GUIDE
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel.Companion.STEP_MNEMONIC
import com.torriria.wallet.page.walletrestore.fragments.drivepwd.WalletRestoreDrivePasswordFragment
import com.torriria.wallet.page.walletrestore.fragments.error.WalletRestoreErrorFragment
import com.torriria.wallet.page.walletrestore.fragments.guide.WalletRestoreGuideFragment
import com.torriria.wallet.page.walletrestore.fragments.mnemonic.WalletRestoreMnemonicFragment

/**
 * Restores a wallet from a cloud backup or its recovery phrase, a fragment per step.
 */
class WalletRestoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val viewModel = ViewModelProvider(this)[WalletRestoreViewModel::class.java]
        // Only on a fresh start: after recreation the model still holds the current step, and
        // applying the extra again would undo the user's progress.
        if (savedInstanceState == null && intent.hasExtra(EXTRA_STEP)) {
            viewModel.changeStep(intent.getIntExtra(EXTRA_STEP, STEP_GUIDE))
        }
        // LiveData delivers the current value when observation begins, so the first fragment
        // appears with no separate transaction. Step 0, or any unknown value, shows the guide.
        viewModel.stepLiveData.observe(this) { step ->
            val fragment: Fragment = when (step) {
                STEP_DRIVE_PASSWORD -> WalletRestoreDrivePasswordFragment()
                STEP_MNEMONIC -> WalletRestoreMnemonicFragment()
                STEP_ERROR -> WalletRestoreErrorFragment()
                else -> WalletRestoreGuideFragment()
            }
            // The transaction is not added to the back stack, so Back leaves the activity instead
            // of returning to an earlier step. After recreation the step is delivered again and
            // the fragment is replaced by a fresh one.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
        viewModel.keyStoreAccountsLiveData.observe(this) { accounts ->
            if (accounts.isEmpty()) {
                KeyStoreNoAccountDialog().show(supportFragmentManager, "")
            } else {
                // The picked address goes back to the model, which saves the phrase it remembered
                // together with that address.
                KeyStoreSelectAccountDialog.show(supportFragmentManager, accounts) { viewModel.restoreKeyStoreAccount(it) }
            }
        }
        viewModel.restoredLiveData.observe(this) {
            MainActivity.start(this)
            // Finished after starting the main screen, so Back from there does not return to
            // restore.
            finish()
        }
    }
}
