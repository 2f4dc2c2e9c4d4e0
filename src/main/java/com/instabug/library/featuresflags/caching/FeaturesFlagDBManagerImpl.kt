/*
 * Stores feature flags as key/value rows in the features_flags table through the injected
 * IBGDbManager. It can trim the table to its newest rows, read a capped number of rows, or wipe
 * the table.
 */
package com.instabug.library.featuresflags.caching

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.extenstions.reportFailure
import kotlin.math.roundToInt

internal class FeaturesFlagDBManagerImpl(
    private val dbManager: IBGDbManager
) : FeatureFlagsCache {

    /**
     * deletes every row except the newest [offset] ones and returns the number of deleted rows
     */
    override fun getCacheSize(offset: Int): Int {
        // Stays 0 when the delete throws, because reportFailure reports the failure and the method
        // carries on.
        var deletedRows = 0
        runCatching {
            // LIMIT -1 puts no upper bound on SQLite's subquery, so it picks every id past the
            // newest offset ones; with 250 rows and offset 200, the 50 oldest are deleted.
            deletedRows = dbManager
                .delete(
                    "features_flags",
                    "features_flags_id IN " +
                            "(SELECT features_flags_id \n" +
                            "FROM features_flags\n" +
                            "ORDER BY features_flags_id DESC LIMIT ? OFFSET ?)",
                    mutableListOf(IBGWhereArg("-1", true), IBGWhereArg("$offset", true))
                )
        }.reportFailure("Delete features flags from DataBase when reached limit failed", "IBG-Core", 2)
        return deletedRows
    }

    /**
     * query feature flags, limited by the configured limit scaled by the inclusion probability
     */
    override fun getCachedFlags(inclusionProbability: Float): ArrayList<IBGFeatureFlag> {
        val featureFlagsList = ArrayList<IBGFeatureFlag>()
        val configsProvider = FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider()
        val limit = configsProvider.getLimit()
        // With a limit of 200 and a probability of 0.25 this is 50 rows; a probability of 0 gives
        // LIMIT 0 and an empty list.
        val rowsLimit = (limit * inclusionProbability).roundToInt()
        var cursor: IBGCursor? = null

        try {
            cursor = dbManager.query(
                "features_flags",
                null,
                null,
                null,
                null,
                null,
                null,
                rowsLimit.toString()
            )
            // moveToFirst is false on an empty table, so the loop is skipped and the empty list is
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws when the column is missing, and the catch then
                    // returns only the rows read before it.
                    val featureFlagKey = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_key"))
                    val featureFlagValue = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_value"))
                    featureFlagsList.add(IBGFeatureFlag(key = featureFlagKey, value = featureFlagValue))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatalAndLog("Error while getting Features flags from DB:  ${e.message}", "IBG-Core", e)
        } finally {
            // Runs after success and after a caught failure alike.
            cursor?.close()
        }

        return featureFlagsList
    }

    /**
     * clear the cache
     */
    override fun clearCache() {
        // A null where clause deletes every row, and unlike the other methods a failure here is
        // not caught.
        dbManager.delete("features_flags", null, null)
    }

}
