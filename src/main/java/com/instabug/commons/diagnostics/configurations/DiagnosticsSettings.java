/*
 * Stores and reads whether crash diagnostics are available. The flag is persisted through a
 * preference property built from the crash diagnostics key with its default of true.
 */
package com.instabug.commons.diagnostics.configurations;

import com.instabug.commons.diagnostics.DiagnosticsFlags;
import com.instabug.commons.preferences.CrashPreferenceProperty;
import com.instabug.commons.preferences.PreferencePropertyFactory;
import com.instabug.crash.utils.CrashReportingUtility;
import com.instabug.library.Instabug;

import kotlin.reflect.KProperty;

public final class DiagnosticsSettings implements DiagnosticsConfiguration {

    public final CrashPreferenceProperty _diagnosticsPreference;

    public DiagnosticsSettings() {
        _diagnosticsPreference = PreferencePropertyFactory.create(DiagnosticsFlags.crashDiagnosticsFlag);
    }

    @Override
    public final void setDiagnosticsAvailable(boolean enable) {
        _diagnosticsPreference.setValue(this, (KProperty) delegatedProperties[0], enable);
    }

    @Override
    public final boolean isDiagnosticsAvailable() {
        // True only when Instabug is enabled, crash reporting is enabled and the stored flag is
        // true; the && chain skips the preference read once an earlier check fails.
        return Instabug.isEnabled() && CrashReportingUtility.isCrashReportingEnabled() && ((Boolean) _diagnosticsPreference.getValue(this, (KProperty) delegatedProperties[0])).booleanValue();
    }

    /**
     * Single entry, so index 0 is what both accessors hand to the preference delegate.
     */
    public static final KProperty[] delegatedProperties = {androidx.compose.foundation.text.a_2.y(
            DiagnosticsSettings.class, "isDiagnosticsAvailable", "isDiagnosticsAvailable()Z", 0)};
}
