// Stands in for the Instabug SDK's custom trace settings: whether the tech-debt and the SDK's own
// traces are recorded, set by the backend's flags and kept in the "instabug" preferences for the next
// start (both off until the backend gives its flag).
package com.instabug.library.diagnostics.customtraces.settings

import app.tasks.DispatchTask
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONObject

class CustomTraceSettings private constructor() {
    var techDebtTracesEnabled: Boolean by CoreServiceLocator.createPreferencesProperty(false, "ib_tech_debt_traces_enabled")
    var sdkTracesEnabled: Boolean by CoreServiceLocator.createPreferencesProperty(false, "ib_sdk_traces_enabled")

    /**
     * Takes the flags of a features response (top-level keys). Each one sets the switches of the traces
     * that DispatchTask 24 drops for it (diagnostics.a_2): record_sdk_launch_trace governs both lists,
     * and record_sdk_feature_trace none in this build. A flag turned off drops its traces.
     */
    fun applyFlags(features: JSONObject) {
        if (features.has("record_sdk_launch_trace")) {
            val enabled = features.optBoolean("record_sdk_launch_trace")
            techDebtTracesEnabled = enabled
            sdkTracesEnabled = enabled
        }
        for (flag in arrayOf("record_sdk_launch_trace", "record_sdk_feature_trace")) {
            if (features.has(flag) && !features.optBoolean(flag)) {
                PoolProvider.postIOTask(DispatchTask(24, IBGDiagnostics.tracesManager, flag))
            }
        }
    }

    companion object {
        private val instance = CustomTraceSettings()

        @JvmStatic
        fun getInstance(): CustomTraceSettings = instance
    }
}
