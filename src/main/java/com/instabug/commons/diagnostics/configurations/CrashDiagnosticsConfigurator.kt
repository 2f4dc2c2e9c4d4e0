/*
 * Reads the \"enabled\" flag under crashes then exit_info from a configurations response and
 * stores it as diagnostics availability in the shared diagnostics configuration. A null response
 * does nothing, and parsing failures are caught and passed to getOrReportError instead of being
 * thrown.
 */
package com.instabug.commons.diagnostics.configurations

import com.instabug.commons.configurations.ConfigurationsCallback
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.logging.getOrReportError
import org.json.JSONObject

/**
 * [CrashDiagnosticsConfigurator] is responsible for the listning on any updates for the diagnostics
 * specially the crash diagnostics
 */
public class CrashDiagnosticsConfigurator : ConfigurationsCallback {
    override fun handleConfiguration(response: String?) {
        if (response != null) {
            // If \"crashes\" or \"exit_info\" is missing, nothing is set. A missing \"enabled\"
            // key sets availability to false, because optBoolean defaults to false.
            runCatching<Unit> {
                JSONObject(response)
                    .optJSONObject("crashes")
                    ?.optJSONObject("exit_info")
                    ?.let { exitInfo ->
                        DiagnosticsLocator.diagnosticsConfiguration
                            .setDiagnosticsAvailable(exitInfo.optBoolean("enabled"))
                    }
            }.let {
                getOrReportError(
                    true,
                    "Something went wrong parsing crash diagnostics response",
                    it,
                    Unit
                )
            }
        }
    }

    override fun clear() {
        // no-op
    }
}
