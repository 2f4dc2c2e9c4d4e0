/*
 * Shows the recovery phrase backup's steps one fragment at a time in frame_layout, beginning with
 * the warning. The fragments share one crypto provider through the activity-scoped view model.
 */
package com.torriria.wallet.page.backup

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityBackupRecoveryPhraseBinding
import com.torriria.wallet.manager.backup.BackupCryptoProvider
import com.torriria.wallet.page.backup.fragment.BackupSeedPhraseWarningFragment

/**
 * The full-weight recovery phrase backup: a warning, then a new phrase whose key alone stands for
 * the account.
 */
class BackupRecoveryPhraseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBackupRecoveryPhraseBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // On recreation the restored fragment stays instead of going back to the warning.
        if (savedInstanceState == null) show(BackupSeedPhraseWarningFragment())
    }

    fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commit()
    }
}

class BackupRecoveryPhraseViewModel : ViewModel() {
    /**
     * Created on first use and kept for the activity's life, so the phrase shown and the key
     * registered come from the same provider.
     */
    val provider by lazy { BackupCryptoProvider.create() }
}
