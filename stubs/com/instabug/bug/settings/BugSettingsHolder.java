// Stands in for the Instabug SDK's holder of the bug reporting preferences, there once Instabug has
// its application context.
package com.instabug.bug.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

public class BugSettingsHolder {
    public final SharedPreferences sharedPreferences;

    private BugSettingsHolder(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static BugSettingsHolder getInstance() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null
                : new BugSettingsHolder(context.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE));
    }
}
