/*
 * Rebuilds a SessionAnalytics from a JSONObject in the format SessionAnalytics.b() writes. b(data)
 * stores the object and a() decodes it, so b must be called before a() yields anything. Each b
 * call replaces the stored object rather than merging with it, so a() reflects only the latest
 * one.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.DataAggregator
import org.json.JSONObject

internal class SessionAnalyticsAggregator : DataAggregator<SessionAnalytics> {
    var json: JSONObject? = null

    override fun b(data: JSONObject) {
        this.json = data
    }

    override fun a(): SessionAnalytics? {
        val json = json ?: return null

        // Any exception raised while decoding makes a() return null instead of propagating.
        return runCatching {
            // Without a session_id key the record is null and each later assignment is skipped by
            // the safe calls, so {"ibg_logs_count": 3} alone decodes to null.
            val analytics = if (json.has("session_id")) {
                SessionAnalytics(sessionId = json.optString("session_id"))
            } else {
                null
            }

            // Each field is set only when its key is present, so absent keys keep the Defaults
            // values.
            if (json.has("ibg_logs_count")) {
                analytics?.ibgLogsCount = json.optLong("ibg_logs_count")
            }
            if (json.has("network_logs_count")) {
                analytics?.networkLogsCount = json.optLong("network_logs_count")
            }
            if (json.has("user_steps_count")) {
                analytics?.userStepsCount = json.optLong("user_steps_count")
            }
            if (json.has("screenshots_metadata_count")) {
                analytics?.screenshotsMetadataCount = json.optLong("screenshots_metadata_count")
            }
            if (json.has("screenshots_count")) {
                analytics?.screenshotsCount = json.optLong("screenshots_count")
            }
            if (json.has("sampling_drops")) {
                analytics?.samplingDrops = json.optLong("sampling_drops")
            }
            if (json.has("session_storage_violation_drops")) {
                analytics?.sessionStorageViolationDrops = json.optLong("session_storage_violation_drops")
            }
            if (json.has("screenshots_storage_violation_drops")) {
                analytics?.screenshotsStorageViolationDrops = json.optLong("screenshots_storage_violation_drops")
            }
            if (json.has("aggregate_storage_violation")) {
                analytics?.aggregateStorageViolation = json.optBoolean("aggregate_storage_violation")
            }

            val errorsArray = json.optJSONArray("errors")
            if (errorsArray != null) {
                // Collecting into a set collapses duplicate strings: for ["a","a","b"] only "a"
                // and "b" are added.
                val errors = MutableList(errorsArray.length()) { i ->
                    errorsArray.getString(i)
                }.toMutableSet()
                analytics?.errors?.addAll(errors)
            }

            analytics
        }.getOrNull()
    }
}
