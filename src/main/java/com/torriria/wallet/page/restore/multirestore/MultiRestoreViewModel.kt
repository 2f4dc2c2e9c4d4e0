package com.torriria.wallet.page.restore.multirestore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

enum class RestoreOption { GOOGLE_DRIVE, RECOVERY_PHRASE }

class MultiRestoreViewModel : ViewModel() {
    // The backups picked to restore from, in the order shown
    val optionsLiveData = MutableLiveData<List<RestoreOption>>()
}
