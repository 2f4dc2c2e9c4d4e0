// Stands in for the Instabug SDK's SettingsConfig (not served by any registry): the settings the
// SDK holds in memory for this run.
package com.instabug.library.settings;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SettingsConfig {

    private static final SettingsConfig instance = new SettingsConfig();

    private volatile boolean syncSessionsImmediately;
    private volatile boolean autoScreenRecordingEnabled;
    private volatile boolean projectionEnabled;
    /** Views the app marked private: screenshots hide them. */
    public final Set<View> privateViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static SettingsConfig getInstance() {
        return instance;
    }

    public boolean getSyncSessionsImmediately() {
        return syncSessionsImmediately;
    }

    public void setSyncSessionsImmediately(boolean value) {
        syncSessionsImmediately = value;
    }

    public boolean getAutoScreenRecordingEnabled() {
        return autoScreenRecordingEnabled;
    }

    public void setAutoScreenRecordingEnabled(boolean value) {
        autoScreenRecordingEnabled = value;
    }

    public boolean isProjectionEnabled() {
        return projectionEnabled;
    }

    /** Called before a report is created from an invocation; nothing here depends on it yet. */
    public static void prepareForInvocation() {
    }
}
