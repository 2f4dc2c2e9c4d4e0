/*
 * Contract for the early-crash enabled switch, a reset, and queries for a pending crash and upload
 * readiness.
 */
package com.instabug.early_crash.configurations;

public interface EarlyCrashConfiguration {

    boolean isEarlyCrashEnabled();

    void setEarlyCrashEnabled(boolean enable);

    void reset();

    boolean isCrashPending();

    boolean isReadyToUpload();
}
