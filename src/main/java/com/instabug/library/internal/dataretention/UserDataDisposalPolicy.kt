package com.instabug.library.internal.dataretention

import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.settings.SettingsCache
import com.instabug.library.settings.SettingsManager

/**
 * The SDK's own policy for user data; listed first by [DataDisposalPolicyProvider]: the rows of users
 * other than the current one, and than the one whose data still waits to move to it, go.
 */
class UserDataDisposalPolicy : DataDisposalPolicy {
    override fun applyPolicy() {
        val uuid = SettingsManager.getUuid() ?: return
        val kept = arrayOf(uuid, SettingsCache.getInstance()?.preferences?.getString("ib_md5_uuid", null).orEmpty())
        val db = DatabaseManager.a().openDatabase()
        listOf("user", "user_attributes_table").forEach { db.delete(it, "uuid NOT IN (?, ?)", kept) }
    }
}
