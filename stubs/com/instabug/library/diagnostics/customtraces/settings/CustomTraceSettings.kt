// Stands in for the Instabug SDK's custom trace settings: whether the tech-debt and the SDK's own
// traces are sent (both off until enabled).
package com.instabug.library.diagnostics.customtraces.settings

class CustomTraceSettings private constructor() {
    @Volatile var techDebtTracesEnabled: Boolean = false
    @Volatile var sdkTracesEnabled: Boolean = false

    companion object {
        private val instance = CustomTraceSettings()

        @JvmStatic
        fun getInstance(): CustomTraceSettings = instance
    }
}
