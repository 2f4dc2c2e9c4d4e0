// Stands in for Instabug's ANR configurations, kept in the "instabug_crash" preferences.
package com.instabug.anr.configuration

import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.preferences.preferencesProperty
import com.instabug.crash.utils.CrashReportingUtility
import com.instabug.library.Instabug
import org.json.JSONObject

class c : b {
    private val defaults = a_2()
    private var availableFlag: Boolean by preferencesProperty("is_anr_available" to defaults.isAnrAvailable)
    private var lastCaptureTimeValue: Long by preferencesProperty(com.instabug.crash.a_2.o)

    override fun isAvailable(): Boolean = availableFlag

    override fun isEnabled(): Boolean =
        Instabug.isEnabled() && CrashReportingUtility.isCrashReportingEnabled() && isAvailable()

    override fun setAvailable(available: Boolean) {
        availableFlag = available
    }

    /** Takes "crashes.anr" from the features response when it is there. */
    override fun handleConfiguration(response: String?) {
        val crashes = response?.let { runCatching { JSONObject(it).optJSONObject("crashes") }.getOrNull() } ?: return
        if (crashes.has("anr")) setAvailable(crashes.optBoolean("anr"))
    }

    override fun b(): Long = lastCaptureTimeValue

    override fun setLastExitInfoCaptureTime(time: Long) {
        lastCaptureTimeValue = time
    }

    override fun isExitInfoCaptureEnabled(): Boolean =
        isEnabled() && defaults.isExitInfoCaptureEnabled

    /** The ANR diagnostics counted so far, by action. */
    override fun c_4(): Any? = DiagnosticsLocator.getReporter().counts.filterKeys { it.startsWith("anr:") }
}
