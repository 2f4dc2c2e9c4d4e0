// Stands in for Instabug's store of ended v3 sessions (session_table) as the sessions sync reads
// and trims it.
package com.instabug.library.sessionV3.sync

import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.model.v3Session.m_2

object j_2 {

    data class StoredSession(val id: String, val startedAt: Long, val duration: Long)

    class SessionsCache {
        /** The stored sessions in [state], oldest first. */
        fun d(state: m_2): List<StoredSession> =
            DatabaseManager.a().openDatabase().query(
                "session_table", arrayOf("session_id", "started_at", "duration"),
                "sync_status = ?", arrayOf(state.status.toString()), "started_at"
            ).use { c ->
                val sessions = mutableListOf<StoredSession>()
                while (c.moveToNext()) sessions.add(StoredSession(c.getString(0), c.getLong(1), c.getLong(2)))
                sessions
            }

        fun setState(ids: List<String>, state: m_2) {
            val db = DatabaseManager.a().openDatabase()
            val values = android.content.ContentValues().apply { put("sync_status", state.status) }
            ids.forEach { db.update("session_table", values, "session_id = ?", arrayOf(it)) }
        }
    }

    @JvmField
    val a_5: Lazy<SessionsCache> = lazy { SessionsCache() }

    /** Drops the sessions [ids] from the store. */
    @JvmStatic
    fun a(ids: List<String>) {
        val db = DatabaseManager.a().openDatabase()
        ids.forEach { db.delete("session_table", "session_id = ?", arrayOf(it)) }
    }
}
