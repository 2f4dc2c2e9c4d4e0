// Stands in for Instabug's early-crash settings: whether early crashes are reported (the backend's
// "crashes.early_crashes" flag, kept in the "instabug_crash" preferences, with crash reporting on).
package com.instabug.early_crash.configurations

import com.instabug.commons.configurations.ConfigurationsCallback
import com.instabug.commons.logging.reportIfFailed
import com.instabug.commons.preferences.preferencesProperty
import com.instabug.crash.utils.CrashReportingUtility
import org.json.JSONObject

class EarlyCrashSettings : EarlyCrashConfiguration, ConfigurationsCallback {
    private var enabled: Boolean by preferencesProperty("is_early_crash_enabled" to true)

    override fun isEarlyCrashEnabled(): Boolean = enabled

    override fun setEarlyCrashEnabled(enable: Boolean) {
        enabled = enable
    }

    /** Nothing is held between runs besides the stored flag. */
    override fun reset() = Unit

    override fun isCrashPending(): Boolean = isEarlyCrashEnabled() && CrashReportingUtility.isCrashReportingEnabled()

    override fun isReadyToUpload(): Boolean = isCrashPending()

    override fun handleConfiguration(response: String?) {
        runCatching {
            val crashes = response?.let { JSONObject(it).optJSONObject("crashes") } ?: return
            if (crashes.has("early_crashes")) setEarlyCrashEnabled(crashes.optBoolean("early_crashes"))
        }.let { reportIfFailed("Couldn't parse early crashes configurations", it, false) }
    }
}
