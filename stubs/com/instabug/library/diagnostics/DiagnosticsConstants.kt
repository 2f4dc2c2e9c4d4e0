// Stands in for the Instabug SDK's diagnostics constants: which custom traces each setting governs.
package com.instabug.library.diagnostics

object DiagnosticsConstants {
    /** The Builder's timing traces. */
    @JvmField val TECH_DEBT_TRACES: Set<String> = setOf("builder-main", "builder-bg")

    /** The SDK's own start-up traces, sent only when the SDK traces setting allows them. */
    @JvmField val OPT_SDK_CUSTOM_TRACES: Set<String> = setOf("core-cp-init", "cr-cp-init", "apm-cp-init")
}
