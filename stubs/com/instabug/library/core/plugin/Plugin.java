// Stands in for the Instabug SDK's Plugin base class (not served by any registry): a part of the
// SDK (bug reporting, crash reporting, APM, surveys, ...) that PluginRegistry creates when
// Instabug is built, then initializes and starts; it is stopped, put to sleep and woken with the
// SDK.
package com.instabug.library.core.plugin;

import android.content.Context;

import androidx.annotation.Nullable;

import com.instabug.library.ReproConfigurations;
import com.instabug.library.internal.dataretention.DataDisposalPolicy;

import java.util.Collections;
import java.util.List;

public abstract class Plugin {

    /** The application context, set before init. */
    @Nullable
    public Context appContext;

    public void init(Context context) {
    }

    public void start(Context context) {
    }

    public void stop() {
    }

    public void sleep() {
    }

    public void wake() {
    }

    /** The reproduction steps the app chose for its reports (Instabug.setReproConfigurations). */
    public void applyReproConfigurations(ReproConfigurations configurations) {
    }

    /** What this plugin removes of its data once it is no longer kept; none unless a plugin says. */
    public List<DataDisposalPolicy> getDataDisposalPolicies() {
        return Collections.emptyList();
    }

    /** When the user last used this plugin (ms), 0 when never. */
    public long getLastActivityTime() {
        return 0;
    }
}
