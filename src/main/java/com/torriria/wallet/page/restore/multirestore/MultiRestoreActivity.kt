/*
 * Hosts the start fragment and, whenever the shared view model receives a list of picked backups,
 * opens the restore screen at the step for the first entry in that list. The fragment is added
 * only on first creation; after recreation the fragment manager brings it back.
 */
package com.torriria.wallet.page.restore.multirestore

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.restore.multirestore.fragment.RestoreStartFragment
import com.torriria.wallet.page.walletrestore.WalletRestoreActivity
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel

/**
 * Restores a wallet from the backups the user picks; the first picked backup is restored first.
 */
class MultiRestoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, RestoreStartFragment()).commit()
        }
        val optionsLiveData = ViewModelProvider(this)[MultiRestoreViewModel::class.java].optionsLiveData
        // LiveData hands its last value to a new observer, so after recreation the list already
        // handled would open the restore screen again; it is remembered here and skipped by
        // identity, while a list set later is a new object and passes.
        val alreadyHandled = if (savedInstanceState != null) optionsLiveData.value else null
        optionsLiveData.observe(this) { options ->
            if (alreadyHandled != null && options === alreadyHandled) return@observe
            // Only the first option picks the step; the start fragment never publishes an empty
            // list, so first() finds an element.
            val step = when (options.first()) {
                RestoreOption.GOOGLE_DRIVE -> WalletRestoreViewModel.STEP_DRIVE_PASSWORD
                RestoreOption.RECOVERY_PHRASE -> WalletRestoreViewModel.STEP_MNEMONIC
            }
            startActivity(Intent(this, WalletRestoreActivity::class.java).putExtra(WalletRestoreViewModel.EXTRA_STEP, step))
        }
    }
}
