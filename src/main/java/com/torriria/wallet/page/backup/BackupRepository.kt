package com.torriria.wallet.page.backup

import android.content.Context
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.backup.model.BackupKey
import com.torriria.wallet.page.backup.model.BackupListTitle

/**
 * The keys the account's backups registered, as the backend keeps them. Blocking: called off the
 * main thread.
 */
object BackupRepository {
    private fun path() = "backups/${WalletManager.walletListData()?.address.orEmpty()}"

    private fun prefs() = WalletApplication.instance.getSharedPreferences("backup", Context.MODE_PRIVATE)

    // The public key of this device's backup, once it made one.
    var devicePublicKey: String?
        get() = prefs().getString("device_public_key", null)
        set(value) = prefs().edit().putString("device_public_key", value).apply()

    fun keys(): List<BackupKey> = ApiService.list<BackupKey>(path()).map { it.copy(isCurrentKey = it.publicKey == devicePublicKey) }

    // A new key takes the next free index.
    fun registerKey(type: BackupListTitle, name: String?, publicKey: String): BackupKey {
        val key = BackupKey(null, (keys().maxOfOrNull { it.keyIndex } ?: 0) + 1, type, name, publicKey, System.currentTimeMillis())
        ApiService.post(path(), key)
        return key
    }
}
