/*
 * Each call fetches the ANR configurations provider from AnrDependencies and returns its c_4
 * result, and instance is shared.
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrDependencies

internal class DiagnosticsConfigLookup : () -> Any? {
    override fun invoke(): Any? {
        return AnrDependencies.getConfigurationsProvider().c_4()
    }

    companion object {
        val instance = DiagnosticsConfigLookup()
    }
}
