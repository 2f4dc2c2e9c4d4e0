/*
 * Describes the crash incident for calibration diagnostic events. Its name is "crash", and its
 * factory is the shared CrashDiagnosticsGetter instance, fixed at construction.
 */
package com.instabug.crash.diagnostics;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import kotlin.jvm.functions.Function0;

public final class CrashIncidentType implements CalibrationDiagnosticEvent.IncidentType {

    public final Function0 incidentFactory;

    public CrashIncidentType() {
        incidentFactory = CrashDiagnosticsGetter.INSTANCE;
    }

    @Override
    public final String getIncidentName() {
        return "crash";
    }

    @Override
    public final Function0 getIncidentFactory() {
        return incidentFactory;
    }

}
