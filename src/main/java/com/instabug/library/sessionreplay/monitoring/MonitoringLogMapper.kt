/*
 * Turns one SessionAnalytics record into a compact JSON object for monitoring. The object holds an
 * optional array of drop reasons, each kind of log count and their total, the screenshot count,
 * the drop counters and the errors.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class MonitoringLogMapper : Mapper<SessionAnalytics, JSONObject> {

    /**
     * The short strings are object keys. The *_VALUE constants are not keys: they are the entries
     * written into the drop-reason array under "dd".
     */
    object MonitoringLogMapperDefaults {
        const val TYPE_KEY = "dd" // drop reasons
        const val TYPE = "t" // total logs count
        const val TYPE_SAMPLING_VALUE = "Sampling"
        const val TYPE_SESSION_STORAGE_VALUE = "SessionSize"
        const val TYPE_DISK_STORAGE_VALUE = "DiskSize"
        const val TYPE_SCREENSHOTS_STORAGE_VALUE = "ScreenshotsSize" // sss
        const val SAMPLING_DROPS_KEY = "s" // sampling drops
        const val SESSION_STORAGE_VIOLATION_DROPS_KEY = "ss" // ss drops
        const val SCREENSHOTS_STORAGE_VIOLATION_DROPS_KEY = "sss" // sss drops
        const val IBG_LOGS_COUNT_KEY = "il" // ibg logs count
        const val NETWORK_LOGS_COUNT_KEY = "nl" // network logs count
        const val METADATA_LOGS_COUNT_KEY = "sml" // screenshots metadata logs count
        const val USER_STEPS_COUNT_KEY = "ul" // user logs count
        const val SCREENSHOTS_COUNT_KEY = "st" // screenshots
        const val ERRORS_KEY = "e" // errors
    }

    /**
     * Reasons are added in a fixed order: sampling, session size, disk size, screenshots size. For
     * example, samplingDrops = 2 and aggregateStorageViolation = true give "dd":
     * ["Sampling","DiskSize"]. With no drops and no violation, "dd" is left out.
     */
    override fun map(from: SessionAnalytics): JSONObject {
        return JSONObject().let {
            var reason: JSONArray? = null
            if (from.samplingDrops > 0) reason = JSONArray().put(MonitoringLogMapperDefaults.TYPE_SAMPLING_VALUE)
            if (from.sessionStorageViolationDrops > 0) {
                if (reason == null) reason = JSONArray()
                reason!!.put(MonitoringLogMapperDefaults.TYPE_SESSION_STORAGE_VALUE)
            }
            // Disk size comes from a boolean flag, not a counter, so it has no matching drop-count
            // key below.
            if (from.aggregateStorageViolation) {
                if (reason == null) reason = JSONArray()
                reason!!.put(MonitoringLogMapperDefaults.TYPE_DISK_STORAGE_VALUE)
            }
            if (from.screenshotsStorageViolationDrops > 0) {
                if (reason == null) reason = JSONArray()
                reason!!.put(MonitoringLogMapperDefaults.TYPE_SCREENSHOTS_STORAGE_VALUE)
            }
            // the reasons are only written when there is at least one
            if (reason != null && reason.length() != 0) {
                it.put(MonitoringLogMapperDefaults.TYPE_KEY, reason)
            }
            // Every key from here on is written in every case, whether its value is zero or not.
            it.put(MonitoringLogMapperDefaults.IBG_LOGS_COUNT_KEY, from.ibgLogsCount)
            it.put(MonitoringLogMapperDefaults.NETWORK_LOGS_COUNT_KEY, from.networkLogsCount)
            it.put(MonitoringLogMapperDefaults.USER_STEPS_COUNT_KEY, from.userStepsCount)
            it.put(MonitoringLogMapperDefaults.METADATA_LOGS_COUNT_KEY, from.screenshotsMetadataCount)
            // "t" is the sum of the four log counts and leaves screenshots out. For example, 3 ibg
            // logs, 5 network logs, 2 user steps and 1 metadata log give t = 11.
            it.put(MonitoringLogMapperDefaults.TYPE, from.ibgLogsCount + from.networkLogsCount + from.userStepsCount + from.screenshotsMetadataCount)
            it.put(MonitoringLogMapperDefaults.SCREENSHOTS_COUNT_KEY, from.screenshotsCount)
            it.put(MonitoringLogMapperDefaults.SAMPLING_DROPS_KEY, from.samplingDrops)
            it.put(MonitoringLogMapperDefaults.SESSION_STORAGE_VIOLATION_DROPS_KEY, from.sessionStorageViolationDrops)
            it.put(MonitoringLogMapperDefaults.SCREENSHOTS_STORAGE_VIOLATION_DROPS_KEY, from.screenshotsStorageViolationDrops)
            it.put(MonitoringLogMapperDefaults.ERRORS_KEY, JSONArray(from.errors))
            return@let it
        }
    }
}
