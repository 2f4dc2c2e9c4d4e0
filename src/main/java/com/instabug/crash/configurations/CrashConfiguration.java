package com.instabug.crash.configurations;

/**
 * Crash reporting settings: persisted availability flags, plus a switch that turns crash reporting
 * off for the current session only.
 */
public interface CrashConfiguration {

    // crash reporting region
    boolean isCrashReportingEnabled();
    void setCrashReportingAvailable(boolean availability);

    boolean isNonFatalReportingEnabled();
    void setNonFatalReportingAvailable(boolean enabled);

    // end crash reporting region

    // metadata region

    boolean isCrashMetaDataCallbackEnabled();
    void setCrashMetaDataCallbackEnabled(boolean enable);

    boolean isMetadataImmediateSyncAvailable();
    void setMetadataImmediateSyncAvailable(boolean enable);

    // end metadata region


    /**
     * Disables crash reporting for the current session.
     */
    void disableForSession();
}
