/*
 * Reads the crashes object from a features response and, only when that object contains a bg_anr
 * key, stores its boolean through the configuration provider. A null response, a missing object or
 * a missing key leaves the stored value unchanged, and any parsing error is caught and handed to
 * a_2.B.
 */
package com.instabug.bganr

import com.caverock.androidsvg.a_2
import com.instabug.commons.configurations.ConfigurationsCallback
import org.json.JSONObject

/**
 * Parses the Features response and updates the available BG ANR config only if the value is defined in the response
 */
internal class BgAnrConfigParser(private val provider: BgAnrConfiguration) : ConfigurationsCallback {
    override fun onRequestStarted() {}
    override fun handleConfiguration(response: String?) {
        try {
            val fetchedCrashesConfigs = response?.let { JSONObject(it).optJSONObject(KEY_CRASH_CONFIGS) }

            // The key is checked with has first because optBoolean returns false for a missing
            // key, which would otherwise overwrite the stored value.
            val isAvailable = fetchedCrashesConfigs
                ?.takeIf { it.has(KEY_BG_ANR_ENABLED) }
                ?.optBoolean(KEY_BG_ANR_ENABLED)

            if (isAvailable != null) {
                provider.setAvailableValue(isAvailable)
            }
        } catch (e: Throwable) {
            a_2.B("Something went wrong while parsing BG ANRs configurations from features response", e, 0, e, "IBG-CR", e)
        }
    }

    private companion object {
        const val KEY_CRASH_CONFIGS = "crashes"
        const val KEY_BG_ANR_ENABLED = "bg_anr"
    }
}
