// Stands in for Instabug APM's observer of the device's power-save mode.
package com.instabug.apm.util.powermanagement;

public interface PowerStateObserver {
    /** Power-save mode is now {@code enabled}. */
    default void onPowerSaveModeChanged(boolean enabled) {
    }
}
