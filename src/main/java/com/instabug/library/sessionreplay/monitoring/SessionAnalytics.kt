/*
 * Holds the monitoring counters and collected error strings for one session, and writes them to a
 * JSONObject whose keys match the ones SessionAnalyticsAggregator reads back. Every field except
 * sessionId and the errors reference is mutable, so a record can be filled in after construction.
 * Defaults supplies zero counts and a false violation flag for any field not given.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.d_2
import org.json.JSONArray
import org.json.JSONObject

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * counters and errors set, so changing one alters the hash of an instance already kept in a
 * hash-based collection.
 */
data class SessionAnalytics(
    val sessionId: String,
    var ibgLogsCount: Long = Defaults.ibgLogsCount,
    var networkLogsCount: Long = Defaults.networkLogsCount,
    var userStepsCount: Long = Defaults.userStepsCount,
    var screenshotsMetadataCount: Long = Defaults.screenshotsMetadataCount,
    var screenshotsCount: Long = Defaults.screenshotsCount,
    var samplingDrops: Long = Defaults.samplingDrops,
    var sessionStorageViolationDrops: Long = Defaults.sessionStorageViolationDrops,
    var screenshotsStorageViolationDrops: Long = Defaults.screenshotsStorageViolationDrops,
    var aggregateStorageViolation: Boolean = Defaults.aggregateStorageViolation,
    val errors: MutableSet<String> = mutableSetOf()
) : d_2 {
    object Defaults {
        const val ibgLogsCount: Long = 0
        const val networkLogsCount: Long = 0
        const val userStepsCount: Long = 0
        const val screenshotsMetadataCount: Long = 0
        const val screenshotsCount: Long = 0
        const val samplingDrops: Long = 0
        const val sessionStorageViolationDrops: Long = 0
        const val screenshotsStorageViolationDrops: Long = 0
        const val aggregateStorageViolation: Boolean = false
    }

    override fun b(): JSONObject? {
        // runCatching turns any exception thrown while building the object into a null result, so
        // callers must handle null.
        return runCatching {
            JSONObject().apply {
                put("session_id", sessionId)
                put("ibg_logs_count", ibgLogsCount)
                put("network_logs_count", networkLogsCount)
                put("user_steps_count", userStepsCount)
                put("screenshots_metadata_count", screenshotsMetadataCount)
                put("screenshots_count", screenshotsCount)
                put("sampling_drops", samplingDrops)
                put("session_storage_violation_drops", sessionStorageViolationDrops)
                put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops)
                put("aggregate_storage_violation", aggregateStorageViolation)
                // JSONArray copies the set's current elements, so strings added to errors later do
                // not appear in the returned object.
                put("errors", JSONArray(errors))
            }
        }.getOrNull()
    }

    /**
     * Prints under the name SRAnalytics instead of the data class default format.
     */
    override fun toString(): String {
        return "SRAnalytics(sessionId=" + sessionId + ", ibgLogsCount=" + ibgLogsCount +
            ", networkLogsCount=" + networkLogsCount + ", userStepsCount=" + userStepsCount +
            ", screenshotsMetadataCount=" + screenshotsMetadataCount + ", screenshotsCount=" + screenshotsCount +
            ", samplingDrops=" + samplingDrops + ", sessionStorageViolationDrops=" + sessionStorageViolationDrops +
            ", screenshotsStorageViolationDrops=" + screenshotsStorageViolationDrops +
            ", aggregateStorageViolation=" + aggregateStorageViolation + ", errors=" + errors + ")"
    }
}
