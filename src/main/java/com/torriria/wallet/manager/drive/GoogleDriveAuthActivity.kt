package com.torriria.wallet.manager.drive

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.utils.backupPin
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge

/**
 * Signs in to the user's Google Drive and does what its caller asked: "extra_login" reports the
 * sign-in, "extra_view_backup" reads the recovery phrase of the Drive backup, "extra_password" backs
 * up the wallet's phrase encrypted with that password, or with "extra_restore" reads the phrase of
 * the backup made with it. The results come back through the live data below.
 */
class GoogleDriveAuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            intent.getBooleanExtra(EXTRA_LOGIN, false) -> loginLiveData.value = true
            intent.getBooleanExtra(EXTRA_VIEW_BACKUP, false) -> {
                val pin = backupPin()
                ioScope {
                    viewBackupLiveData.postValue(
                        try {
                            GoogleDriveUtils.readMnemonic(pin)
                        } catch (e: Exception) {
                            loge(e)
                            null
                        }
                    )
                }
            }
            intent.hasExtra(EXTRA_PASSWORD) -> {
                val password = intent.getStringExtra(EXTRA_PASSWORD).orEmpty()
                val restore = intent.getBooleanExtra(EXTRA_RESTORE, false)
                ioScope {
                    try {
                        if (restore) {
                            restoreLiveData.postValue(GoogleDriveUtils.readMnemonic(password))
                        } else {
                            GoogleDriveUtils.uploadMnemonic(checkNotNull(MnemonicKeyManager.mnemonic()) { "no wallet key" }, password)
                            passwordBackupLiveData.postValue(true)
                        }
                    } catch (e: Exception) {
                        loge(e)
                        if (restore) restoreLiveData.postValue(null) else passwordBackupLiveData.postValue(false)
                    }
                }
            }
        }
        finish()
    }

    companion object {
        const val EXTRA_LOGIN = "extra_login"
        const val EXTRA_VIEW_BACKUP = "extra_view_backup"
        const val EXTRA_PASSWORD = "extra_password"
        const val EXTRA_RESTORE = "extra_restore"

        val loginLiveData = MutableLiveData<Boolean>()

        // The phrase of the Drive backup; null when it can't be read.
        val viewBackupLiveData = MutableLiveData<String?>()

        // Whether the phrase was backed up with the password
        val passwordBackupLiveData = MutableLiveData<Boolean>()

        // The phrase of the backup made with the password; null when it can't be read with it.
        val restoreLiveData = MutableLiveData<String?>()
    }
}
