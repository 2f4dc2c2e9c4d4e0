/*
 * After the user allows it, creates a key and registers its public part as a device backup named
 * after the device model. It then stores that key as this device's key and closes.
 */
package com.torriria.wallet.page.backup.device

import android.os.Build
import android.os.Bundle
import android.widget.Button
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.backup.BackupCryptoProvider
import com.torriria.wallet.page.backup.BackupRepository
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.wallet.proxy.WalletProxyConfirmationDialog
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * Backs the account up on this device: a new key for it, registered with the account.
 */
class CreateDeviceBackupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_device_backup)
        // The model name is shown in the confirmation and becomes the key's name.
        findViewById<Button>(R.id.confirm_button)!!.setOnClickListener { button ->
            // The device's new key acts for the wallet: the user allows it first
            WalletProxyConfirmationDialog.show(supportFragmentManager, Build.MODEL.orEmpty()) { allowed ->
                if (allowed) {
                    // Disabled so a second tap can't register another key.
                    button.isEnabled = false
                    ioScope {
                        val publicKey = BackupCryptoProvider.create().getPublicKey()
                        BackupRepository.registerKey(BackupListTitle.DEVICE_BACKUP, Build.MODEL, publicKey)
                        // Stored only after registering succeeds; keys() then marks this key as
                        // the current one.
                        BackupRepository.devicePublicKey = publicKey
                        uiScope { finish() }
                    }
                }
            }
        }
    }
}
