// Stands in for the Instabug SDK's bug reporting settings.
package com.instabug.bug.settings;

import android.content.SharedPreferences;

public class BugSettings {
    private static final BugSettings instance = new BugSettings();
    /** 0 beta, 1 live, 2 disabled. */
    public int welcomeMessageState = 1;
    public boolean isReproStepsSupported = true;
    public final UriSettings uriSettings = new UriSettings();

    public static BugSettings getInstance() {
        return instance;
    }

    /** No remote sub-categories: the category the report form starts with is forgotten. */
    public void resetSubCategoryDefault() {
        BugSettingsHolder holder = BugSettingsHolder.getInstance();
        SharedPreferences preferences = holder == null ? null : holder.sharedPreferences;
        if (preferences != null) {
            preferences.edit().remove("ib_default_sub_category").commit();
        }
    }

    public static class UriSettings {
        public boolean isEnabled = true;
    }
}
