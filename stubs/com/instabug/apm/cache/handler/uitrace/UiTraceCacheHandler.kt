// Stands in for Instabug APM's UiTraceCacheHandler: the UI traces of each APM session in apm_ui_traces
// (stored when a screen shows, updated with their duration when it goes), trimmed to the limits.
package com.instabug.apm.cache.handler.uitrace

import android.content.ContentValues
import com.instabug.apm.cache.model.UiTraceRecord
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import java.util.concurrent.TimeUnit

class UiTraceCacheHandler(
    private val databaseManager: () -> DatabaseManager?,
    private val logger: InternalLogger
) {
    private fun <T> run(operation: String, failed: T, block: (SQLiteDatabaseWrapper) -> T): T {
        val db = databaseManager()?.openDatabase() ?: return failed
        return try {
            block(db)
        } catch (e: Exception) {
            logger.logError("Error while $operation UI traces: ${e.message}", e)
            failed
        }
    }

    private fun values(trace: UiTraceRecord) = ContentValues().apply {
        put("session_id", trace.sessionId)
        put("name", trace.c)
        put("start_time", trace.g)
        // Until the screen goes, the duration is the time it has shown so far.
        val end = if (trace.endTime > 0) TimeUnit.MILLISECONDS.toNanos(trace.endTime - trace.a) + trace.r else System.nanoTime()
        put("duration", TimeUnit.NANOSECONDS.toMicros(end - trace.r))
    }

    /** Stores [trace] (its row again when it was stored before); the row id, or -1. */
    fun insert(trace: UiTraceRecord): Long = run("inserting", -1L) { db ->
        if (trace.id != -1L && db.update(TABLE, values(trace), "id = ?", arrayOf(trace.id.toString())) > 0) {
            trace.id
        } else {
            db.insert(TABLE, values(trace)).also { if (it != -1L) trace.id = it }
        }
    }

    fun update(trace: UiTraceRecord): Int = run("updating", 0) {
        it.update(TABLE, values(trace), "id = ?", arrayOf(trace.id.toString()))
    }

    /** Keeps the newest [limit] traces of [sessionId]; how many were dropped. */
    fun trimToLimit(limit: Int, sessionId: String): Int = run("trimming", 0) {
        it.delete(
            TABLE,
            "id IN (SELECT id FROM $TABLE WHERE session_id = ? ORDER BY id DESC LIMIT -1 OFFSET ?)",
            arrayOf(sessionId, limit.toString())
        )
    }

    /** Keeps the newest [limit] traces of all sessions; how many were dropped. */
    fun trimToLimit(limit: Long): Int = run("trimming", 0) {
        it.delete(TABLE, "id IN (SELECT id FROM $TABLE ORDER BY id DESC LIMIT -1 OFFSET ?)", arrayOf(limit.toString()))
    }

    /** Drops the traces of [sessionId] that have no screen name. */
    fun removeEmptyTraces(sessionId: String) {
        run("removing empty", 0) { it.delete(TABLE, "session_id = ? AND (name IS NULL OR name = '')", arrayOf(sessionId)) }
    }

    companion object {
        const val TABLE = "apm_ui_traces"
    }
}
