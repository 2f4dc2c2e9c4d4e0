// Stands in for Instabug's calibration diagnostic event: an incident type (crash, anr, ...) and
// what happened to it ("captured", ...).
package com.instabug.commons.diagnostics.event

class CalibrationDiagnosticEvent(val incidentType: IncidentType, val action: String) {

    interface IncidentType {
        fun getIncidentName(): String
        fun getIncidentFactory(): Function0<*>
    }

    override fun toString() = "${incidentType.getIncidentName()}:$action"
}
