/*
 * Decides by name whether a trace is enabled: tech-debt names follow one setting, SDK names
 * another, and any other name passes.
 */
package com.instabug.library.diagnostics.customtraces.utils

import com.instabug.library.diagnostics.DiagnosticsConstants
import com.instabug.library.diagnostics.customtraces.settings.CustomTraceSettings

internal object CustomTraceFilter {
    fun isTraceEnabled(traceName: String): Boolean {
        // This list is checked first, so a name in both lists follows the tech-debt setting.
        return if (DiagnosticsConstants.TECH_DEBT_TRACES.contains(traceName)) {
            CustomTraceSettings.getInstance().techDebtTracesEnabled
        } else if (DiagnosticsConstants.OPT_SDK_CUSTOM_TRACES.contains(traceName)) {
            CustomTraceSettings.getInstance().sdkTracesEnabled
        } else true
    }
}
