/*
 * Shows the account's backups, loaded fresh on every resume so a backup made in another screen
 * appears on return.
 */
package com.torriria.wallet.page.backup

import android.os.Bundle
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityWalletBackupBinding
import com.torriria.wallet.page.backup.presenter.WalletBackupPresenter
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * The account's backups by kind, each listed, and the ways to make another.
 */
class WalletBackupActivity : BaseActivity() {
    private lateinit var presenter: WalletBackupPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWalletBackupBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootView)
        presenter = WalletBackupPresenter(this, binding)
    }

    override fun onResume() {
        super.onResume()
        // keys() blocks on the network, so it runs off the main thread and the list is bound back
        // on the UI.
        ioScope {
            val keys = BackupRepository.keys()
            uiScope { presenter.bindBackups(keys) }
        }
    }
}
