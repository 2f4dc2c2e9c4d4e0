// Stands in for Instabug APM's SessionCacheHandler: each APM session's counters (how many flows, spans,
// launches and traces it recorded and how many were dropped) in apm_session_meta_data.
package com.instabug.apm.cache.handler.session

import android.content.ContentValues
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager

class SessionCacheHandler(
    private val databaseManager: () -> DatabaseManager?,
    private val logger: InternalLogger
) {
    private fun run(operation: String, block: (com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper) -> Unit): Boolean {
        val db = databaseManager()?.openDatabase() ?: return false
        return try {
            block(db)
            true
        } catch (e: Exception) {
            logger.logError("Error while $operation: ${e.message}", e)
            NonFatalDiagnostics.reportNonFatal(0, "Error while $operation: ${e.message}", e)
            false
        }
    }

    private fun set(column: String, value: Int, sessionId: String) = run("updating $column") {
        it.update(TABLE, ContentValues().apply { put(column, value) }, "session_id = ?", arrayOf(sessionId))
    }

    @Synchronized
    private fun add(column: String, count: Int, sessionId: String) = run("updating $column") {
        val current = getCount(column, sessionId)
        it.update(TABLE, ContentValues().apply { put(column, current + count) }, "session_id = ?", arrayOf(sessionId))
    }

    private fun reset(vararg columns: String) = run("resetting counters") { db ->
        db.update(TABLE, ContentValues().apply { columns.forEach { put(it, 0) } }, null, null)
    }

    fun createMetaData(sessionId: String) = run("creating session meta data") {
        it.insert(TABLE, ContentValues().apply { put("session_id", sessionId) })
    }

    fun updateFlowCount(count: Int, sessionId: String) = set("apm_flow_total_count", count, sessionId)
    fun updateDroppedCount(count: Int, sessionId: String) = add("apm_flow_dropped_count", count, sessionId)

    fun incrementComposeSpansCount(sessionId: String) = add("compose_spans_total_count", 1, sessionId)
    fun addComposeSpansDroppedCount(count: Int, sessionId: String) = add("compose_spans_dropped_count", count, sessionId)
    fun resetComposeSpansCounts() = reset("compose_spans_total_count", "compose_spans_dropped_count")

    fun incrementAppLaunchCount(sessionId: String) = add("app_launch_total_count", 1, sessionId)
    fun addDroppedAppLaunches(count: Int, sessionId: String) = add("app_launch_dropped_count", count, sessionId)
    fun clearAppLaunchCounters() = reset("app_launch_total_count", "app_launch_dropped_count")

    fun markSessionHasTraces(sessionId: String) = add("web_view_total_count", 1, sessionId)
    fun trimSessionTraces(count: Int, sessionId: String) = add("web_view_dropped_count", count, sessionId)

    fun markSessionHasUiTraces(sessionId: String) = add("ui_traces_total_count", 1, sessionId)
    fun addDroppedUiTraces(count: Int, sessionId: String) = add("ui_traces_dropped_count", count, sessionId)

    fun incrementFragmentSpansCount(sessionId: String) = add("fragment_spans_total_count", 1, sessionId)

    fun clearExecutionTraceCounters() = reset("execution_traces_total_count", "execution_traces_dropped_count")

    /** Reads one counter of a session (0 when there is none). */
    fun getCount(column: String, sessionId: String): Int {
        val db = databaseManager()?.openDatabase() ?: return 0
        return db.rawQuery("SELECT $column FROM $TABLE WHERE session_id = ?", arrayOf(sessionId))
            ?.use { if (it.moveToFirst()) it.getInt(0) else 0 } ?: 0
    }

    /** Drops the web view trace counters of every session. */
    fun clear() = reset("web_view_total_count", "web_view_dropped_count")

    companion object {
        const val TABLE = "apm_session_meta_data"
    }
}
