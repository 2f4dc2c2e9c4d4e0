/*
 * Stores app flows and their key/value attributes in the SQLite tables apm_flow and
 * apm_flow_attribute, implementing AppFlowStore. Each method gets a database through the
 * databaseWrapper getter, runs one statement or a short lookup-then-write pair, and on any
 * Throwable calls reportError and returns a fallback value (-1, 0 or an empty list) instead of
 * throwing. An active flow is a row with is_ended = 0 for a given app_launch_id. The attribute
 * methods all pick the newest active row with the given name. migrateAppFlows attaches active
 * flows to an APM session; dropDanglingFlows and the two trim methods remove rows and bound how
 * many remain.
 */
package com.instabug.apm.appflow.handler

import android.content.ContentValues
import com.instabug.apm.appflow.map.AppFlowContentValuesMapper
import com.instabug.apm.appflow.map.AppFlowParser
import com.instabug.apm.appflow.map.AttributeContentValuesMapper
import com.instabug.apm.appflow.model.AppFlow
import com.instabug.apm.appflow.model.AppFlowInsertionModel
import com.instabug.apm.appflow.model.AttributeInsertionModel
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.internal.storage.cache.dbv2.d

internal class AppFlowDatabaseStore(
    private val databaseManager: DatabaseManager,
    private val logger: InternalLogger,
    private val appFlowContentValuesMapper: AppFlowContentValuesMapper,
    private val attributeContentValuesMapper: AttributeContentValuesMapper,
    private val parser: AppFlowParser,
) : AppFlowStore {
    /**
     * Returns the new row id from the wrapper, or -1 when mapping or insertion throws.
     */
    override fun insertAppFlow(insertionModel: AppFlowInsertionModel): Long {
        return try {
            databaseWrapper.insert("apm_flow", appFlowContentValuesMapper.map(insertionModel))
        } catch (ex: Throwable) {
            reportError("insert new app flow", ex)
            -1L
        }
    }

    /**
     * Ends every open row matching name and launch, not just the newest one, and returns how many
     * rows changed; flows that are already ended are left alone.
     */
    override fun endAppFlowWithReason(name: String, appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("end_reason", 2)
            contentValues.put("is_ended", true)
            val where = "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"
            val args = arrayOf(name, appLaunchId)
            databaseWrapper.update("apm_flow", contentValues, where, args)
        } catch (ex: Throwable) {
            reportError("end app flow with reason", ex)
            0
        }
    }

    /**
     * The caller's duration value is written as-is into end_time_mu; end_reason is not changed.
     */
    override fun endAppFlowWithDuration(duration: Long, name: String, appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("end_time_mu", duration)
            contentValues.put("is_ended", true)
            val where = "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"
            val args = arrayOf(name, appLaunchId)
            databaseWrapper.update("apm_flow", contentValues, where, args)
        } catch (ex: Throwable) {
            reportError("end app flow with duration", ex)
            0
        }
    }

    /**
     * Closes only open flows of this launch whose end_reason already equals 1 (bound as the string
     * "1"); their end_reason is kept and other open flows stay open.
     */
    override fun endAbandonedActiveFlows(appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("is_ended", true)
            val where = "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND end_reason = ?"
            val args = arrayOf(appLaunchId, "1")
            databaseWrapper.update("apm_flow", contentValues, where, args)
        } catch (ex: Throwable) {
            reportError("end abandoned active app flows", ex)
            0
        }
    }

    /**
     * Deletes rows never given an APM session that belong to another launch or are already ended.
     * Open, session-less flows of the current launch survive, so migrateAppFlows can still attach
     * them.
     */
    override fun dropDanglingFlows(launchId: String): Int {
        return try {
            databaseWrapper.delete(
                "apm_flow",
                "apm_session_id IS NULL AND (app_launch_id != ? OR is_ended == 1)",
                arrayOf(launchId)
            )
        } catch (ex: Throwable) {
            reportError("drop dangling flows", ex)
            0
        }
    }

    /**
     * The is_background != '0' filter limits the update to rows that actually change, so the
     * returned count is the number of flows switched to foreground.
     */
    override fun setActiveFlowsBackgroundState(appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("is_background", false)
            val where = "is_background != ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"
            val args = arrayOf("0", appLaunchId)
            databaseWrapper.update("apm_flow", contentValues, where, args)
        } catch (ex: Throwable) {
            reportError("set active flows background state", ex)
            0
        }
    }

    /**
     * Only rows whose first_core_session_id is still NULL are filled, so the first id stored for a
     * flow wins and later calls do not overwrite it.
     */
    override fun setActiveFlowsCoreSessionId(coreSessionId: String, appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("first_core_session_id", coreSessionId)
            val where = "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"
            val args = arrayOf(appLaunchId)
            databaseWrapper.update("apm_flow", contentValues, where, args)
        } catch (ex: Throwable) {
            reportError("set active flows coreSessionId", ex)
            0
        }
    }

    /**
     * A null isBackground leaves that column untouched. The flows stay open (is_ended is not set),
     * so endAbandonedActiveFlows can close them later if this reason is 1.
     */
    override fun setActiveFlowsEndReason(endReason: Int, isBackground: Boolean?, appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("end_reason", endReason)
            if (isBackground != null) {
                contentValues.put("is_background", isBackground)
            }
            val where = "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"
            val args = arrayOf(appLaunchId)
            databaseWrapper.update("apm_flow", contentValues, where, args)
        } catch (ex: Throwable) {
            reportError("set active app flows end reason", ex)
            0
        }
    }

    /**
     * Re-points only open flows of the launch to the new session; ended flows keep their previous
     * apm_session_id.
     */
    override fun migrateAppFlows(newSession: String, appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("apm_session_id", newSession)
            val where = "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"
            val args = arrayOf(appLaunchId)
            databaseWrapper.update("apm_flow", contentValues, where, args)
        } catch (ex: Throwable) {
            reportError("migrate app flows", ex)
            0
        }
    }

    /**
     * Keeps the newest max_count rows of the session by id and deletes the rest. Example: ids 1..7
     * with max_count 5 keep 7,6,5,4,3 and delete 1 and 2, returning 2. With max_count 0 every row
     * of the session is deleted; a negative LIMIT means no limit in SQLite, so nothing is deleted.
     */
    override fun trimAppFlows(max_count: Int, sessionId: String): Int {
        return try {
            val whereClause = "apm_session_id = ? AND id NOT IN (SELECT id FROM apm_flow WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)"
            val whereArgs = arrayOf(sessionId, sessionId, max_count.toString())
            databaseWrapper.delete("apm_flow", whereClause, whereArgs)
        } catch (ex: Throwable) {
            reportError("trim app flows", ex)
            0
        }
    }

    /**
     * Same trimming, but all rows outside the session, including those with NULL apm_session_id,
     * share one combined budget of max_count newest rows.
     */
    override fun trimOtherSessionFlows(max_count: Int, sessionId: String): Int {
        return try {
            val whereClause = "(apm_session_id != ? OR apm_session_id IS NULL)  AND id NOT IN (SELECT id FROM apm_flow WHERE (apm_session_id != ? OR apm_session_id IS NULL) ORDER BY id DESC LIMIT ?)"
            val whereArgs = arrayOf(sessionId, sessionId, max_count.toString())
            databaseWrapper.delete("apm_flow", whereClause, whereArgs)
        } catch (ex: Throwable) {
            reportError("trim app flows", ex)
            0
        }
    }

    /**
     * The LEFT JOIN yields one row per attribute, and a flow without attributes appears once with
     * NULL key and value; ordering by flow id keeps each flow's rows adjacent. A null parse result
     * becomes an empty list.
     */
    override fun retrieveAppFlows(sessionId: String): List<AppFlow> {
        return try {
            val query = "SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value FROM apm_flow LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id"
            databaseWrapper.rawQuery(query, arrayOf(sessionId)).use { parser.a(it) }.orEmpty()
        } catch (ex: Throwable) {
            reportError("retrieve app flows", ex)
            emptyList()
        }
    }

    /**
     * Removes every flow row, across all sessions and launches.
     */
    override fun clear() {
        try {
            databaseWrapper.execSQL("DELETE FROM apm_flow")
        } catch (ex: Throwable) {
            reportError("clear app flows", ex)
        }
    }

    override fun getAppFlowsCount(sessionId: String): Int {
        return try {
            databaseWrapper.rawQuery(
                "SELECT COUNT(*) FROM apm_flow WHERE apm_session_id = ?",
                arrayOf(sessionId)
            )?.use {
                // use is inline, so this return leaves getAppFlowsCount with the count after the
                // cursor is closed; a null or empty cursor falls through to 0.
                if (it.moveToFirst()) {
                    return it.getInt(0)
                }
            }
            0
        } catch (e: Throwable) {
            reportError("get app flows count", e)
            0
        }
    }

    /**
     * Two separate steps: find the id of the newest open flow with this name in the launch, then
     * insert the attribute for it. The result is -1 when no such flow exists, the lookup throws or
     * the insert throws. No duplicate-key or count check happens here.
     */
    override fun addAppFlowAttribute(name: String, key: String, value: String, appLaunchId: String): Long {
        var longRowId: Long = -1

        // -1 marks that no flow id was found; the lookup error is reported but does not stop the
        // method.
        var flowId: Long = -1
        try {
            val sql = "SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1"
            val args = arrayOf(name, appLaunchId)
            databaseWrapper.rawQuery(sql, args)
                ?.use {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndexOrThrow("id")
                        flowId = it.getLong(columnIndex)
                    }
                }
        } catch (ex: Throwable) {
            reportError("get app flow by name", ex)
        }
        // Skipped when the lookup found no open row or threw.
        if (flowId != -1L) {
            val model = AttributeInsertionModel(
                flowId,
                key,
                value
            )
            try {
                longRowId = databaseWrapper.insert(
                    "apm_flow_attribute",
                    attributeContentValuesMapper.map(model)
                )
            } catch (ex: Throwable) {
                reportError("add app flow attribute", ex)
                longRowId = -1
            }
        }
        return longRowId
    }

    override fun getAttributeCount(name: String, appLaunchId: String): Int {
        return try {
            // The subquery uses the same ORDER BY id DESC LIMIT 1 selection as
            // addAppFlowAttribute, so it counts attributes of the same flow that an insert would
            // target.
            val sql = "SELECT COUNT(*) FROM apm_flow_attribute WHERE flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1)"
            val args = arrayOf(name, appLaunchId)
            databaseWrapper.rawQuery(sql, args)
                ?.use {
                    if (it.moveToFirst()) {
                        return it.getInt(0)
                    }
                }
            0
        } catch (ex: Throwable) {
            reportError("getting attribute count", ex)
            0
        }
    }

    override fun removeAppFlowAttribute(name: String, key: String, appLaunchId: String): Int {
        return try {
            // Deletes the attribute with this key from the newest open flow; returns 0 when that
            // flow or key does not exist.
            val sql = "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?"
            databaseWrapper.delete("apm_flow_attribute", sql, arrayOf(name, appLaunchId, key))
        } catch (ex: Throwable) {
            reportError("remove app flow attribute", ex)
            0
        }
    }

    override fun updateAppFlowAttribute(name: String, key: String, newValue: String, appLaunchId: String): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("value", newValue)
            // Only changes an existing attribute row; a missing key is not inserted and the result
            // is 0.
            val sql = "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?"
            databaseWrapper.update("apm_flow_attribute", contentValues, sql, arrayOf(name, appLaunchId, key))
        } catch (ex: Throwable) {
            reportError("update app flow attribute", ex)
            0
        }
    }

    /**
     * Returns those of the given core session ids that are linked, through apm_session_table, to
     * an APM session still holding an open flow of this launch and whose core_session_version
     * equals "V3". DISTINCT lists each id once. If an error occurs partway through the cursor, the
     * ids already collected are returned.
     */
    override fun getUnreadyCoreSessionIds(launchId: String, sessionIds: List<String>): ArrayList<String> {
        val result = arrayListOf<String>()
        try {
            val sql = "SELECT DISTINCT apm_session_table.core_session_id FROM apm_session_table INNER JOIN apm_flow ON apm_flow.apm_session_id = apm_session_table.session_id WHERE apm_session_table.core_session_id IN ${sessionIds.d()} AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND apm_session_table.core_session_version = ? "
            // The bound arguments follow the placeholder order: the session ids for the IN list
            // first, then the launch id, then the version.
            val args = arrayOf(*sessionIds.toTypedArray(), launchId, "V3")
            databaseWrapper.rawQuery(sql, args)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            result.add(cursor.getString(0))
                        } while (cursor.moveToNext())
                    }
                }
        } catch (ex: Throwable) {
            reportError("get unready core session ids", ex)
        }
        return result
    }

    /**
     * Computed on every access rather than stored, so each use calls openDatabase again;
     * addAppFlowAttribute reaches it twice.
     */
    private val databaseWrapper: SQLiteDatabaseWrapper
        get() = databaseManager.openDatabase()

    /**
     * Builds one context string such as "APM app flow database error: trim app flows", then sends
     * it with the throwable to the internal logger and to NonFatalDiagnostics as a non-fatal
     * report.
     */
    private fun reportError(operation: String?, throwable: Throwable?) {
        val errorContext = "$TAG error: $operation"
        logger.d(errorContext, throwable)
        NonFatalDiagnostics.reportNonFatal(
            0,
            errorContext,
            throwable
        )
    }

    companion object {
        private const val TAG = "APM app flow database"
    }
}
