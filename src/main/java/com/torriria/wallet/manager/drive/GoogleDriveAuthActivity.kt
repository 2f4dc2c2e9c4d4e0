package com.torriria.wallet.manager.drive

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.utils.backupPin
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge

/**
 * Signs in to the user's Google Drive and does what its caller asked: "extra_login" reports the
 * sign-in, "extra_view_backup" reads the recovery phrase of the Drive backup. The results come back
 * through the live data below.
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
        }
        finish()
    }

    companion object {
        const val EXTRA_LOGIN = "extra_login"
        const val EXTRA_VIEW_BACKUP = "extra_view_backup"

        val loginLiveData = MutableLiveData<Boolean>()

        // The phrase of the Drive backup; null when it can't be read.
        val viewBackupLiveData = MutableLiveData<String?>()
    }
}
