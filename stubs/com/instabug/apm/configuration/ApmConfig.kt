// Stands in for Instabug APM's configuration provider (ApmConfig): APM's switches and limits, kept in
// the APM shared preferences. The backend's part ("apm" in the features answer) is written by
// [applyFeatures]; the app's own switch by APM.setEnabled.
package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper
import org.json.JSONObject

open class ApmConfig(@JvmField val preferences: SharedPreferencesWrapper?) : ApmConfiguration {

    private fun bool(key: String, default: Boolean) = preferences?.getBoolean(key, default) ?: default
    private fun long(key: String, default: Long) = preferences?.getLong(key, default) ?: default
    private fun put(block: android.content.SharedPreferences.Editor.() -> Unit) {
        preferences?.edit()?.apply(block)?.commit()
    }

    /** The app's switch (APM.setEnabled). */
    override fun isApmEnabled(): Boolean = bool(KEY_ENABLED_BY_APP, true)
    fun setApmEnabled(enabled: Boolean) = put { putBoolean(KEY_ENABLED_BY_APP, enabled) }

    /** The backend's switch for the company's account. */
    override fun isApmFeatureAvailable(): Boolean = bool(KEY_FEATURE_AVAILABLE, true)
    fun isUiTraceEnabled(): Boolean = isApmEnabled() && bool(KEY_UI_TRACES_ENABLED, true)
    override fun isWebViewsEnabled(): Boolean = bool(KEY_WEB_VIEWS_ENABLED, true)
    fun isKeywordSanitizationAllowed(): Boolean = bool(KEY_KW_SANITIZATION_ALLOWED, true)
    fun isExternalNetworkTraceEnabled(): Boolean = isApmEnabled() && bool(KEY_EXTERNAL_TRACE_ENABLED, false)

    /** How many launches of a type ("cold", "warm", "hot") a session keeps. */
    fun getAppLaunchesLimitPerSession(type: String): Long = long("${type.uppercase()}_LAUNCHES_LIMIT_PER_SESSION", 1)

    fun getUiTracesLimitPerSession(): Int = long(KEY_UI_TRACES_LIMIT_PER_SESSION, 100).toInt()
    fun getUiTracesStoreLimit(): Long = long(KEY_UI_TRACES_STORE_LIMIT, 1000)

    /** Whether UI traces follow the frames for hangs, and how long a frame takes to be one (ms). */
    fun isUiHangsEnabled(): Boolean = bool(KEY_UI_HANGS_ENABLED, false)
    fun getUiHangThreshold(): Long = long(KEY_UI_HANG_THRESHOLD, 250)

    /** Writes the backend's "apm" object of the features answer. */
    fun applyFeatures(apm: JSONObject?) {
        if (apm == null) return
        put {
            putBoolean(KEY_FEATURE_AVAILABLE, apm.optBoolean("enabled", true))
            apm.optJSONObject("ui_traces")?.let {
                putBoolean(KEY_UI_TRACES_ENABLED, it.optBoolean("enabled", true))
                it.optJSONObject("ui_hangs")?.let { hangs ->
                    putBoolean(KEY_UI_HANGS_ENABLED, hangs.optBoolean("enabled", false))
                    putLong(KEY_UI_HANG_THRESHOLD, hangs.optLong("threshold", 250))
                }
            }
            apm.optJSONObject("web_views")?.let { putBoolean(KEY_WEB_VIEWS_ENABLED, it.optBoolean("enabled", true)) }
            if (apm.has("keyword_sanitization")) putBoolean(KEY_KW_SANITIZATION_ALLOWED, apm.optBoolean("keyword_sanitization"))
            if (apm.has("external_trace")) putBoolean(KEY_EXTERNAL_TRACE_ENABLED, apm.optBoolean("external_trace"))
        }
    }

    companion object {
        const val KEY_ENABLED_BY_APP = "APM_ENABLED_BY_APP"
        const val KEY_FEATURE_AVAILABLE = "APM_FEATURE_AVAILABLE"
        const val KEY_UI_TRACES_ENABLED = "UI_TRACES_ENABLED"
        const val KEY_WEB_VIEWS_ENABLED = "WEB_VIEWS_ENABLED"
        const val KEY_KW_SANITIZATION_ALLOWED = "KW_SANITIZATION_ALLOWED"
        const val KEY_EXTERNAL_TRACE_ENABLED = "EXTERNAL_TRACE_ENABLED"
        const val KEY_UI_TRACES_LIMIT_PER_SESSION = "UI_TRACES_LIMIT_PER_SESSION"
        const val KEY_UI_TRACES_STORE_LIMIT = "UI_TRACES_STORE_LIMIT"
        const val KEY_UI_HANGS_ENABLED = "UI_HANGS_ENABLED"
        const val KEY_UI_HANG_THRESHOLD = "UI_HANG_THRESHOLD"
    }
}
