/*
 * Preference property for crash settings, whose values live in the "instabug_crash" shared
 * preferences file.
 */
package com.instabug.crash.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public final class CrashPreferences extends PreferencesProperty {

    public CrashPreferences(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final SharedPreferences getPreferences() {
        Context context = Instabug.getApplicationContext();
        // Returns null while Instabug has no application context, so no preferences file is opened
        // at that point.
        return context != null ? CoreServiceLocator.getSharedPreferences(context, "instabug_crash") : null;
    }

}
