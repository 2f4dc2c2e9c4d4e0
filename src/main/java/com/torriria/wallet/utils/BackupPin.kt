package com.torriria.wallet.utils

import android.content.Context
import com.torriria.wallet.WalletApplication

// The PIN the Google Drive backup is encrypted with; empty until the user sets one.
private fun prefs() = WalletApplication.instance.getSharedPreferences("backup", Context.MODE_PRIVATE)

fun backupPin(): String = prefs().getString("backup_pin", null).orEmpty()

fun saveBackupPin(pin: String) {
    prefs().edit().putString("backup_pin", pin).apply()
}
