// Stands in for the Instabug SDK's bug reporting preference keys with their defaults.
package com.instabug.bug.preferences;

import kotlin.Pair;

public class BugPreferenceKeys {
    public static final Pair<String, String> LAST_FETCHED_LOCALE = new Pair<>("last_fetched_locale", null);
    public static final Pair<String, Boolean> REPRO_SCREENSHOTS_AVAILABLE = new Pair<>("repro_screenshots_available", true);
}
