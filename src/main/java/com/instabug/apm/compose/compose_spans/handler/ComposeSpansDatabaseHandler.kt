/*
 * Stores compose spans in the "apm_compose_spans" table, with each row linked to a session id. It
 * inserts spans, reads the spans of one session, clears the table, and deletes rows above a limit
 * either within one session or across the whole table. Each operation opens the database through
 * the manager, runs inside runCatching, and on failure logs and reports a non-fatal error. It then
 * returns a fallback instead of throwing: -1 for insert, null for reads and 0 for session deletes.
 */
package com.instabug.apm.compose.compose_spans.handler

import android.database.Cursor
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCursorParser
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansContentValuesMapper
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper

internal class ComposeSpansDatabaseHandler(
    private val logger: InternalLogger,
    private val databaseManager: DatabaseManager,
    private val modelContentValuesMapper: ComposeSpansContentValuesMapper,
    private val cursorParser: ComposeSpansCursorParser,
) : ComposeSpansCacheHandler {

    override fun insertSpans(
        model: ComposeSpansCacheModel,
        sessionId: String
    ): Long {
        return runCatching {
            // The mapper receives the model paired with its session id and turns both into the row
            // values.
            openDatabase().insert("apm_compose_spans", modelContentValuesMapper.map(model to sessionId))
        }.onFailure { throwable ->
            logError(throwable)
        }.getOrDefault(-1L)
    }

    /**
     * The result is null on any failure, as opposed to an empty list for a session that has no
     * rows; callers can tell the two cases apart.
     */
    override fun getSpans(sessionId: String): List<ComposeSpansCacheModel>? {
        return runCatching {
            val cursor: Cursor? = openDatabase().query(
                "apm_compose_spans",
                null,
                "session_id = ?",
                arrayOf(sessionId),
                null
            )
            // use closes the cursor after parsing, even if the parser throws, and it also accepts
            // a null cursor.
            cursor.use {
                cursorParser.a(it)
            }
        }.onFailure { throwable ->
            logError(throwable)
        }.getOrNull()
    }

    override fun clearSpans() {
        runCatching {
            openDatabase().delete("apm_compose_spans", null, null)
        }.onFailure { throwable ->
            logError(throwable)
        }
    }

    /**
     * Keeps only the rows with the highest span ids across all sessions. With limit 1000 and 1005
     * rows, the 5 lowest ids are deleted. Errors are logged but not returned.
     */
    override fun trimToLimit(limit: Int) {
        runCatching {
            openDatabase()
                .delete(
                    "apm_compose_spans",
                    "span_id NOT IN (" +
                            "SELECT span_id " +
                            "FROM apm_compose_spans " +
                            "ORDER BY span_id DESC " +
                            " LIMIT ?" +
                            ")",
                    arrayOf(limit.toString())
                )
        }.onFailure { throwable ->
            logError(throwable)
        }
    }

    /**
     * Each database failure is both logged and sent as a non-fatal report under the same message.
     */
    fun logError(throwable: Throwable) {
        logger.logError("ComposeSpans Database error", throwable)
        com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(
            0,
            "ComposeSpans Database error",
            throwable
        )
    }

    /**
     * Works like trimToLimit but only within one session. The session id is bound twice, once for
     * the outer filter and once for the subquery. With 205 rows for the session and limit 200, the
     * 5 oldest are deleted and 5 is returned.
     */
    override fun deleteExcessSpans(limit: Int, sessionId: String): Int {
        return runCatching {
            openDatabase()
                .delete(
                    "apm_compose_spans",
                    "session_id = ? AND span_id NOT IN (" +
                            "SELECT span_id " +
                            "FROM apm_compose_spans " +
                            "WHERE session_id = ? " +
                            "ORDER BY span_id DESC " +
                            " LIMIT ?" +
                            ")",
                    arrayOf(sessionId, sessionId, limit.toString())
                )
        }.onFailure { throwable ->
            logError(throwable)
        }.getOrDefault(0)
    }

    fun openDatabase(): SQLiteDatabaseWrapper {
        return databaseManager.openDatabase()
    }
}
