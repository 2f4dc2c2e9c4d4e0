package com.instabug.library.internal.dataretention

import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.settings.SettingsCache

/**
 * The SDK's own policy for user data; listed first by [DataDisposalPolicyProvider]: the rows of users
 * other than the current one, and than the one whose data still waits to move to it, go.
 */
class UserDataDisposalPolicy : DataDisposalPolicy {
    override fun applyPolicy() {
        // Read as stored (not made here): until the SDK has given its user an id, every row stays.
        val preferences = SettingsCache.getInstance()?.preferences ?: return
        val uuid = preferences.getString("ib_uuid", null) ?: return
        val kept = arrayOf(uuid, preferences.getString("ib_md5_uuid", null).orEmpty())
        val db = DatabaseManager.a().openDatabase()
        listOf("user", "user_attributes_table").forEach { db.delete(it, "uuid NOT IN (?, ?)", kept) }
    }
}
