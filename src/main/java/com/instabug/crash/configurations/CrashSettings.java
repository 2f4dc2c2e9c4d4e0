/*
 * Keeps four crash switches: crash reporting, non-fatal reporting, the metadata callback and
 * immediate metadata sync. Each switch is persisted through its own preference created from a
 * CrashFeature entry. Every getter and setter passes its preference a property reference taken by
 * index from delegatedProperties, so each index must stay paired with the right preference. An
 * in-memory session flag overrides the stored crash reporting value. Non-fatal reporting also
 * requires crash reporting, so disabling for the session turns both off for this instance.
 */
package com.instabug.crash.configurations;

import com.instabug.crash.CrashFeature;
import com.instabug.crash.di.CrashDependencies;
import com.instabug.crash.di.CrashPreferences;

import kotlin.reflect.KProperty;

public final class CrashSettings implements CrashConfiguration {

    /**
     * Memory only: it starts true for each instance and is only ever cleared, by
     * disableForSession, never set back.
     */
    public boolean _sessionEnabled = true;

    public final CrashPreferences _crashReportingPreference;
    public final CrashPreferences _metaDataCallbackPreference;
    public final CrashPreferences _nonFatalPreference;
    public final CrashPreferences _metadataSyncPreference;

    public CrashSettings() {
        _crashReportingPreference = CrashDependencies.createPreferences(CrashFeature.crashReporting);
        _metaDataCallbackPreference = CrashDependencies.createPreferences(CrashFeature.metaDataCallback);
        _nonFatalPreference = CrashDependencies.createPreferences(CrashFeature.nonFatal);
        _metadataSyncPreference = CrashDependencies.createPreferences(CrashFeature.metadataSync);
    }
    //Crash reporting Region

    @Override
    public final boolean isCrashReportingEnabled() {
        // Uses the non-short-circuit &, so the preference is still read when the session flag is
        // false; stored true with the session disabled gives false.
        return _sessionEnabled & ((boolean) _crashReportingPreference.getValue(this, (KProperty) delegatedProperties[0]));
    }

    @Override
    public final void setCrashReportingAvailable(boolean enable) {
        _crashReportingPreference.setValue(this, (KProperty) delegatedProperties[0], enable);
    }

    @Override
    public final boolean isNonFatalReportingEnabled() {
        // Needs both its own stored value and crash reporting: stored non-fatal true with crash
        // reporting stored false yields false.
        return (boolean) _nonFatalPreference.getValue(this, (KProperty) delegatedProperties[2]) & isCrashReportingEnabled();
    }

    @Override
    public final void setNonFatalReportingAvailable(boolean enable) {
        _nonFatalPreference.setValue(this, (KProperty) delegatedProperties[2], enable);
    }

    // End Crash reporting Region

    // Metadata region

    @Override
    public final void setCrashMetaDataCallbackEnabled(boolean enable) {
        _metaDataCallbackPreference.setValue(this, (KProperty) delegatedProperties[1], enable);
    }

    @Override
    public final boolean isCrashMetaDataCallbackEnabled() {
        return (boolean) _metaDataCallbackPreference.getValue(this, (KProperty) delegatedProperties[1]);
    }

    @Override
    public final boolean isMetadataImmediateSyncAvailable() {
        return (boolean) _metadataSyncPreference.getValue(this, (KProperty) delegatedProperties[3]);
    }

    @Override
    public final void setMetadataImmediateSyncAvailable(boolean enable) {
        _metadataSyncPreference.setValue(this, (KProperty) delegatedProperties[3], enable);
    }

    // end metadata region

    @Override
    public final void disableForSession() {
        _sessionEnabled = false;
    }

    /**
     * The order is fixed: 0 is crash reporting, 1 the metadata callback, 2 non-fatal and 3
     * metadata sync, matching the indices the accessors use.
     */
    public static final KProperty[] delegatedProperties = {
            androidx.compose.foundation.text.a_2.y(CrashSettings.class, "isCrashReportingAvailable", "isCrashReportingAvailable()Z", 0),
            androidx.compose.foundation.text.a_2.y(CrashSettings.class, "isCrashMetaDataCallbackEnabled", "isCrashMetaDataCallbackEnabled()Z", 0),
            androidx.compose.foundation.text.a_2.y(CrashSettings.class, "isNonFatalReportingAvailable", "isNonFatalReportingAvailable()Z", 0),
            androidx.compose.foundation.text.a_2.y(CrashSettings.class, "isMetadataImmediateSyncAvailable", "isMetadataImmediateSyncAvailable()Z", 0)
    };
}
