// Stands in for Instabug's ANR incident type of calibration diagnostics ("anr").
package com.instabug.anr.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

class AnrDiagnosticsInfo : CalibrationDiagnosticEvent.IncidentType {
    override fun getIncidentName(): String = "anr"
    override fun getIncidentFactory(): Function0<*> = DiagnosticsConfigLookup.instance
}
