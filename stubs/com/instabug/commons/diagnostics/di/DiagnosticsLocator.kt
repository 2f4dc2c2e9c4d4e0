// Stands in for Instabug's crash diagnostics locator: the diagnostics switch and the reporter of
// calibration events, which counts them per incident and action while diagnostics are on.
package com.instabug.commons.diagnostics.di

import com.instabug.commons.diagnostics.configurations.DiagnosticsConfiguration
import com.instabug.commons.diagnostics.configurations.DiagnosticsSettings
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.logging.logVerbose

object DiagnosticsLocator {

    @JvmStatic
    val diagnosticsConfiguration: DiagnosticsConfiguration by lazy { DiagnosticsSettings() }

    private val reporterInstance by lazy { Reporter() }

    @JvmStatic
    fun getReporter(): Reporter = reporterInstance

    class Reporter {
        /** "<incident>:<action>" to how many times it was reported. */
        val counts: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()

        fun report(event: CalibrationDiagnosticEvent) {
            if (!diagnosticsConfiguration.isDiagnosticsAvailable()) return
            logVerbose("Calibration diagnostic event $event")
            counts.merge(event.toString(), 1, Int::plus)
        }
    }
}
