// Stands in for the Instabug SDK's Session Replay preference keys, each with its default value.
package com.instabug.library.sessionreplay

/**
 * Pairs each Session Replay preference key (first) with its default value (second), one constant
 * per setting, typed Boolean, Int, Long, Float or String.
 */
object SessionReplayConfigKey {
    @JvmField val SR_AVAILABLE: Pair<String, Boolean> = "sr_available" to false
    @JvmField val SYNC_INTERVAL: Pair<String, Int> = "sr_sync_interval" to 360
    @JvmField val NETWORK_LOGS_AVAILABLE: Pair<String, Boolean> = "sr_network_logs_available" to true
    @JvmField val NETWORK_LOGS_LIMIT: Pair<String, Int> = "sr_network_logs_limit" to 10240
    @JvmField val IBG_LOGS_AVAILABLE: Pair<String, Boolean> = "sr_ibg_logs_available" to true
    @JvmField val IBG_LOGS_LIMIT: Pair<String, Int> = "sr_ibg_logs_limit" to 500
    @JvmField val USER_STEPS_AVAILABLE: Pair<String, Boolean> = "sr_user_steps_available" to true
    @JvmField val SCREENSHOTS_AVAILABLE: Pair<String, Boolean> = "sr_screenshots_available" to true
    @JvmField val SCREENSHOTS_COMPRESSION_QUALITY: Pair<String, Float> = "sr_screenshots_compression" to 0.25f
    @JvmField val MAX_SDK_SIZE: Pair<String, Float> = "sr_max_sdk_size" to 50f
    @JvmField val MAX_LOGS: Pair<String, Int> = "sr_max_logs" to 500
    @JvmField val SAMPLING_RATE: Pair<String, Int> = "sr_sampling_rate" to 30
    @JvmField val MAX_SESSION_SIZE: Pair<String, Float> = "sr_max_session_size" to 15f
    @JvmField val MAX_SCREENSHOTS_SIZE_PER_SESSION: Pair<String, Float> = "sr_max_screenshots_size" to 2f
    @JvmField val LAST_SYNC_TIME: Pair<String, Long> = "sr_last_sync_time" to 0L
    @JvmField val MONITORING_AVAILABLE: Pair<String, Boolean> = "sr_monitoring_available" to true
    @JvmField val DEPEND_ON_SESSION_V3: Pair<String, Boolean> = "sr_depend_on_v3" to true
    @JvmField val INTERNAL_SESSION_LINK_PREFIX: Pair<String, String> = "sr_session_link_prefix" to "broken_link"
}
