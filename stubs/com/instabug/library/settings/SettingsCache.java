// Stands in for the Instabug SDK's SettingsCache (not served by any registry): the SDK's settings
// kept in the "instabug" SharedPreferences, there once Instabug has been built.
package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class SettingsCache {

    private static volatile SettingsCache instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SettingsCache(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) instance = new SettingsCache(appContext);
    }

    @Nullable
    public static SettingsCache getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }
}
