// Stands in for the Instabug SDK's cache of v3 sessions: the sessions kept in the SDK's database
// (session_table), oldest first.
package com.instabug.library.sessionV3.cache

import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg

interface SessionCacheManager {
    /** The cached sessions with this sync status (all when null), at most [limit] (all when null). */
    fun querySessions(syncStatus: Int?, limit: Int?): List<CachedSession>

    class CachedSession(val id: String)
}

object SessionCacheManagerImpl : SessionCacheManager {
    override fun querySessions(syncStatus: Int?, limit: Int?): List<SessionCacheManager.CachedSession> {
        val cursor = IBGDbManager.getInstance().query(
            "session_table", arrayOf("session_id"),
            syncStatus?.let { "sync_status = ?" }, syncStatus?.let { listOf(IBGWhereArg(it.toString(), false)) },
            null, null, "started_at", limit?.toString()
        )
        return cursor.use {
            buildList { while (it.moveToNext()) add(SessionCacheManager.CachedSession(it.getString(0))) }
        }
    }
}
