/*
 * Stores, reads and trims WebView trace rows in the apm_web_view_trace table through the
 * DatabaseManager, and looks up session ids in apm_ui_traces. Each method opens the database and
 * runs one statement. If that statement throws, the method logs and reports the error through
 * logDatabaseError and returns a fallback value (-1, null or 0) instead of throwing. Rows are
 * written from a (model, uiTraceId) pair by the values mapper and read back from a cursor by the
 * parser.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.webview.webview_trace.model.WebViewCacheParser
import com.instabug.apm.webview.webview_trace.model.WebViewCacheValuesMapper
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager

internal class WebViewTraceDatabaseHandler(
    private val databaseManager: DatabaseManager,
    private val logger: InternalLogger,
) : WebViewTraceCacheHandler {

    private val contentValuesMapper = WebViewCacheValuesMapper()
    private val cursorParser = WebViewCacheParser()

    override fun insertTrace(webViewModel: WebViewCacheModel, uiTraceId: Long): Long {
        val database = getDatabase()

        return try {
            // Returns the insert's result as the row id, or -1 if the insert throws.
            database.insert(
                "apm_web_view_trace",
                contentValuesMapper.map(webViewModel to uiTraceId)
            )
        } catch (throwable: Throwable) {
            logDatabaseError(throwable)
            -1L
        }
    }

    override fun getTracesByUiTraceId(uiTraceId: Long): List<WebViewCacheModel>? {
        val database = getDatabase()

        return try {
            // use closes the cursor after parsing. A null return from this method signals a thrown
            // error.
            database.query(
                "apm_web_view_trace", null,
                "ui_trace_id = ?", arrayOf(uiTraceId.toString()), null
            ).use {
                cursorParser.a(it)
            }
        } catch (throwable: Throwable) {
            logDatabaseError(throwable)
            null
        }
    }

    override fun clearTraces() {
        val database = getDatabase()
        try {
            database.delete("apm_web_view_trace", null, null)
        } catch (throwable: Throwable) {
            logDatabaseError(throwable)
        }
    }

    override fun trimOldTraces(traceCap: Int): Int {
        getDatabase()
        return try {
            // Keeps the traceCap rows with the highest ids across all sessions and deletes the
            // rest. With a cap of 3 and ids 1 to 5, ids 1 and 2 go. Returns delete's result, or 0
            // on failure.
            getDatabase().delete(
                "apm_web_view_trace",
                "id NOT IN (SELECT id FROM apm_web_view_trace ORDER BY id DESC  LIMIT ?)",
                arrayOf(traceCap.toString())
            )
        } catch (throwable: Throwable) {
            logDatabaseError(throwable)
            0
        }
    }

    override fun getSessionIdByUiTraceId(uiTraceId: Long): String? {
        val database = getDatabase()

        return try {
           // A null cursor, no matching UI trace row, or a missing session_id column all yield
           // null.
           database.query(
                "apm_ui_traces", arrayOf("session_id"),
                "id = ?", arrayOf(uiTraceId.toString()), null,
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex("session_id")
                    if (columnIndex >= 0) cursor.getString(columnIndex) else null
                } else null
            }
        } catch (throwable: Throwable) {
            logDatabaseError(throwable)
            null
        }
    }

    override fun trimOldTracesForSession(traceCap: Int, sessionId: String): Int {
        getDatabase()

        return try {
            // Deletes only rows whose UI trace belongs to sessionId, keeping that session's
            // traceCap newest rows by id. sessionId is bound twice, once per subquery. Example: a
            // session with rows 10, 11 and 12 and a cap of 2 loses row 10.
            getDatabase().delete(
                "apm_web_view_trace",
                "ui_trace_id IN (SELECT id FROM apm_ui_traces WHERE session_id = ? ) " +
                    "AND id NOT IN (SELECT apm_web_view_trace.id FROM apm_web_view_trace INNER JOIN apm_ui_traces ON apm_web_view_trace.ui_trace_id = apm_ui_traces.id WHERE apm_ui_traces.session_id = ? ORDER BY apm_web_view_trace.id DESC  LIMIT ?)",
                arrayOf(sessionId, sessionId, traceCap.toString()),
            )
        } catch (throwable: Throwable) {
            logDatabaseError(throwable)
            0
        }
    }

    private fun logDatabaseError(throwable: Throwable) {
        // The error is both logged at debug level and sent as a non-fatal, and the caller then
        // returns its fallback value.
        logger.d("APM WebViewTraces Database error", throwable)
        NonFatalDiagnostics.reportNonFatal(0, "APM WebViewTraces Database error", throwable)
    }

    private fun getDatabase() = databaseManager.openDatabase()
}
