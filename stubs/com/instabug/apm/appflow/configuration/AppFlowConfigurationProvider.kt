// Stands in for Instabug APM's AppFlowConfigurationProvider: the app-flow switches and limits, kept in
// the APM shared preferences (the backend's "app_flows" object of the "apm" features, see [apply]).
package com.instabug.apm.appflow.configuration

import com.instabug.apm.configuration.ApmConfig
import org.json.JSONObject

class AppFlowConfigurationProvider(private val apmConfig: ApmConfig) {
    private val prefs get() = apmConfig.preferences

    private fun bool(key: String, default: Boolean) = prefs?.getBoolean(key, default) ?: default
    private fun int(key: String, default: Int) = prefs?.getInt(key, default) ?: default

    /** App flows run only while APM is on, available for the account and app flows are enabled. */
    val isEnabled: Boolean
        get() = apmConfig.isApmEnabled() && apmConfig.isApmFeatureAvailable() && bool(KEY_ENABLED, true)
    val attributesEnabled: Boolean get() = bool(KEY_ATTRIBUTES_ENABLED, true)
    val attributesLimit: Int get() = int(KEY_ATTRIBUTES_LIMIT, 5)
    val maxFlowsPerSession: Int get() = int(KEY_MAX_PER_SESSION, 200)
    val maxOtherFlows: Int get() = int(KEY_MAX_OTHER, 1000)
    /** How long (µs) a flow may stay in the background before it counts as abandoned. */
    val timeout: Long get() = int(KEY_TIMEOUT_SECONDS, 30) * 1_000_000L

    fun getMaxAppFlowEventsCount(): Int = int(KEY_MAX_EVENTS, 100)

    /** Writes the backend's "app_flows" object. */
    fun apply(appFlows: JSONObject?) {
        prefs?.edit()?.apply {
            if (appFlows == null) {
                listOf(KEY_ENABLED, KEY_ATTRIBUTES_ENABLED, KEY_ATTRIBUTES_LIMIT, KEY_MAX_PER_SESSION,
                    KEY_MAX_OTHER, KEY_TIMEOUT_SECONDS, KEY_MAX_EVENTS).forEach { remove(it) }
            } else {
                putBoolean(KEY_ENABLED, appFlows.optBoolean("enabled", true))
                putBoolean(KEY_ATTRIBUTES_ENABLED, appFlows.optBoolean("attributes_enabled", true))
                putInt(KEY_ATTRIBUTES_LIMIT, appFlows.optInt("attributes_limit", 5))
                putInt(KEY_MAX_PER_SESSION, appFlows.optInt("limit_per_request", 200))
                putInt(KEY_MAX_OTHER, appFlows.optInt("store_limit", 1000))
                putInt(KEY_TIMEOUT_SECONDS, appFlows.optInt("timeout_seconds", 30))
                putInt(KEY_MAX_EVENTS, appFlows.optInt("max_events", 100))
            }
        }?.commit()
    }

    companion object {
        const val KEY_ENABLED = "APP_FLOWS_ENABLED"
        const val KEY_ATTRIBUTES_ENABLED = "APP_FLOWS_ATTRIBUTES_ENABLED"
        const val KEY_ATTRIBUTES_LIMIT = "APP_FLOWS_ATTRIBUTES_LIMIT"
        const val KEY_MAX_PER_SESSION = "APP_FLOWS_LIMIT_PER_SESSION"
        const val KEY_MAX_OTHER = "APP_FLOWS_STORE_LIMIT"
        const val KEY_TIMEOUT_SECONDS = "APP_FLOWS_TIMEOUT_SECONDS"
        const val KEY_MAX_EVENTS = "APP_FLOWS_MAX_EVENTS"
    }
}
