// Stands in for Instabug APM's SessionHandler: APM sessions, one for each core session, kept in
// apm_session_table (with their row in apm_session_meta_data); listeners hear when one starts. One
// started before the SDK's own session (the first screen comes up first) becomes that session's.
package com.instabug.apm.handler.session

import com.instabug.apm.cache.handler.session.SessionCacheHandler
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.model.common.Session
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong

/** An APM session: its own id and the core session it belongs to. */
data class ApmSession(override val id: String, val coreSessionId: String, val coreSessionVersion: String) : Session {
    val sessionId: String get() = id
}

class SessionHandler(
    private val databaseManager: () -> DatabaseManager?,
    private val sessionCacheHandler: SessionCacheHandler
) {
    private val listeners = CopyOnWriteArraySet<SessionStartListener>()

    @Volatile
    var currentSessionCache: ApmSession? = null
        private set

    val currentCoreSessionId: String? get() = currentSessionCache?.coreSessionId

    fun currentSession(): ApmSession? = currentSessionCache
    fun getCurrentSession(): ApmSession? = currentSessionCache

    /** The id of the APM session started ahead of its core session, until that one starts. */
    @Volatile
    private var ahead: String? = null

    /** Forgets the session and listeners of an earlier application (a test's). */
    fun reset() {
        listeners.clear()
        currentSessionCache = null
        ahead = null
    }

    /** Starts an APM session before the core session it belongs to has started. */
    @Synchronized
    fun startSessionAhead(): ApmSession = startSession(java.util.UUID.randomUUID().toString()).also { ahead = it.id }

    /** The core session ended: so does its APM session. */
    @Synchronized
    fun endSession() {
        currentSessionCache = null
        ahead = null
    }

    /** The core session [coreSessionId] started: the session started ahead of it becomes its own, or a new one starts. */
    @Synchronized
    fun onCoreSessionStarted(coreSessionId: String) {
        val current = currentSessionCache
        if (current?.coreSessionId == coreSessionId) return
        if (current != null && current.id == ahead) {
            databaseManager()?.openDatabase()?.update("apm_session_table", android.content.ContentValues().apply {
                put("core_session_id", coreSessionId)
            }, "session_id = ?", arrayOf(current.id))
            currentSessionCache = current.copy(coreSessionId = coreSessionId)
        } else {
            startSession(coreSessionId)
        }
        ahead = null
    }

    fun registerSessionStartListener(listener: SessionStartListener) {
        listeners.add(listener)
    }

    fun unregisterSessionStartListener(listener: SessionStartListener) {
        listeners.remove(listener)
    }

    /** Starts the APM session of the core session [coreSessionId]; the one before it ends. */
    @Synchronized
    fun startSession(coreSessionId: String, coreSessionVersion: String = "V3"): ApmSession {
        val previous = currentSessionCache
        val rowId = databaseManager()?.openDatabase()?.insert("apm_session_table", android.content.ContentValues().apply {
            put("core_session_id", coreSessionId)
            put("core_session_version", coreSessionVersion)
            put("started_at", System.currentTimeMillis())
        }) ?: -1L
        // Without a database the session still gets an id of its own, kept in memory only.
        val session = ApmSession((if (rowId != -1L) rowId else nextId()).toString(), coreSessionId, coreSessionVersion)
        sessionCacheHandler.createMetaData(session.id)
        currentSessionCache = session
        listeners.forEach { it.onNewSessionStarted(session, previous) }
        return session
    }

    /** The APM session id that belongs to the core session [coreSessionId], if any. */
    fun resolveSessionId(coreSessionId: String): String? {
        currentSessionCache?.takeIf { it.coreSessionId == coreSessionId }?.let { return it.id }
        val db = databaseManager()?.openDatabase() ?: return null
        return db.rawQuery(
            "SELECT session_id FROM apm_session_table WHERE core_session_id = ? ORDER BY session_id DESC LIMIT 1",
            arrayOf(coreSessionId)
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }

    private companion object {
        private val lastId = AtomicLong(0)

        /** Increasing numeric ids, unique within and across launches. */
        fun nextId(): Long {
            while (true) {
                val last = lastId.get()
                val next = maxOf(last + 1, System.currentTimeMillis())
                if (lastId.compareAndSet(last, next)) return next
            }
        }
    }
}
