/*
 * Hosts the wallet creation flow: the view model's stepLiveData picks which step fragment fills
 * fragment_container, and the final step hands off to WalletSyncActivity. The step and the
 * username live in WalletCreateViewModel rather than the activity, so they survive recreation.
 */
package com.torriria.wallet.page.walletcreate

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.wallet.sync.WalletSyncActivity
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel.Companion.STEP_CLOUD_PWD
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel.Companion.STEP_DONE
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel.Companion.STEP_MNEMONIC
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel.Companion.STEP_MNEMONIC_CHECK
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel.Companion.STEP_USERNAME
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel.Companion.STEP_WARNING
import com.torriria.wallet.page.walletcreate.fragments.cloudpwd.WalletCreateCloudPwdFragment
import com.torriria.wallet.page.walletcreate.fragments.mnemonic.WalletCreateMnemonicFragment
import com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck.WalletCreateMnemonicCheckFragment
import com.torriria.wallet.page.walletcreate.fragments.username.WalletCreateUsernameFragment
import com.torriria.wallet.page.walletcreate.fragments.warning.WalletCreateWarningFragment

/**
 * Creates a wallet step by step: a fragment per step, then the new wallet is synced.
 */
class WalletCreateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_wallet)
        val viewModel = ViewModelProvider(this)[WalletCreateViewModel::class.java]
        // LiveData delivers the latest step again to the new observer after recreation, so that
        // step's fragment is rebuilt.
        viewModel.stepLiveData.observe(this) { step -> showStep(viewModel, step) }
    }

    private fun showStep(viewModel: WalletCreateViewModel, step: Int) {
        // A new fragment instance on every call, so a step that is shown again starts fresh.
        val fragment: Fragment = when (step) {
            STEP_USERNAME -> WalletCreateUsernameFragment()
            STEP_WARNING -> WalletCreateWarningFragment()
            STEP_MNEMONIC -> WalletCreateMnemonicFragment()
            STEP_MNEMONIC_CHECK -> WalletCreateMnemonicCheckFragment()
            STEP_CLOUD_PWD -> WalletCreateCloudPwdFragment()
            // Passes the username to the sync screen, which registers it, and finishes this flow
            // so back does not return to it.
            STEP_DONE -> {
                startActivity(Intent(this, WalletSyncActivity::class.java)
                    .putExtra(WalletSyncActivity.EXTRA_USERNAME, viewModel.username))
                finish()
                return
            }
            else -> return
        }
        // replace without addToBackStack, so back leaves the activity rather than returning to the
        // previous step.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
