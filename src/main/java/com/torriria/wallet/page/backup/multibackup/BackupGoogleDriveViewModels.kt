package com.torriria.wallet.page.backup.multibackup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.backup.BackupCryptoProvider
import com.torriria.wallet.manager.drive.GoogleDriveUtils
import com.torriria.wallet.page.backup.BackupRepository
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.backup.multibackup.model.BackupGoogleDriveOption
import com.torriria.wallet.utils.backupPin
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge

/**
 * The step the Google Drive part of a multi backup is at, and the phrase it kept once it is done.
 */
class BackupGoogleDriveWithPinViewModel : ViewModel() {
    val optionLiveData = MutableLiveData<BackupGoogleDriveOption>()
    val mnemonicLiveData = MutableLiveData<String>()
}

/**
 * The Google Drive part's work: a new key whose phrase goes into Drive, encrypted with the backup
 * PIN, and then the key's registration with the account. Each posts whether it succeeded.
 */
class BackupGoogleDriveViewModel : ViewModel() {
    var backupCryptoProvider: BackupCryptoProvider? = null
        private set

    val uploadStateLiveData = MutableLiveData<Boolean>()
    val registrationStateLiveData = MutableLiveData<Boolean>()

    fun uploadToGoogleDrive() {
        val provider = backupCryptoProvider ?: BackupCryptoProvider.create().also { backupCryptoProvider = it }
        val pin = backupPin()
        ioScope {
            uploadStateLiveData.postValue(succeeds { GoogleDriveUtils.uploadMnemonic(provider.getMnemonic(), pin) })
        }
    }

    fun registerKey() {
        val provider = backupCryptoProvider ?: return
        ioScope {
            registrationStateLiveData.postValue(succeeds {
                BackupRepository.registerKey(BackupListTitle.MULTI_BACKUP, null, provider.getPublicKey())
            })
        }
    }

    private fun succeeds(block: () -> Unit): Boolean = try {
        block()
        true
    } catch (e: Exception) {
        loge(e)
        false
    }
}
