// Stands in for Instabug's fatal hangs settings: the backend's "crashes.fatal_hangs" flag, kept in
// the "instabug_crash" preferences; the feature is on (b()) while the SDK, crash reporting and that
// flag are. Its "fatal_hangs_sensitivity" (ms) goes to the core's settings (InstabugCore.m()).
package com.instabug.fatalhangs.configuration

import com.instabug.commons.configurations.d_2
import com.instabug.commons.logging.reportIfFailed
import com.instabug.commons.preferences.preferencesProperty
import com.instabug.crash.utils.CrashReportingUtility
import com.instabug.library.settings.SettingsCache
import org.json.JSONObject

class FatalHangsSettings : d_2 {
    private var available: Boolean by preferencesProperty("is_fatal_hangs_available" to false)

    /** Nothing to prepare: the flag is read from the preferences when asked. */
    override fun a() = Unit

    override fun a(response: String?) {
        runCatching {
            val crashes = response?.let { JSONObject(it).optJSONObject("crashes") } ?: return
            if (crashes.has("fatal_hangs")) available = crashes.optBoolean("fatal_hangs")
            if (crashes.has("fatal_hangs_sensitivity")) {
                SettingsCache.getInstance()?.editor?.putInt("fatal_hangs_sensitivity", crashes.optInt("fatal_hangs_sensitivity"))?.commit()
            }
        }.let { reportIfFailed("Couldn't parse fatal hangs configurations", it, false) }
    }

    fun b(): Boolean = available && CrashReportingUtility.isCrashReportingEnabled()
}
