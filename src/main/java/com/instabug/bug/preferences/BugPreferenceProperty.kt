package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/** Preferences property delegated to bug reporting shared preferences */
internal class BugPreferenceProperty<T>(
    key: String,
    defaultValue: T
) : PreferencesProperty<T>(key, defaultValue) {

    /** Bug reporting shared preferences, loaded on first use */
    private val contextLazy: Lazy<SharedPreferences?> = lazy {
        // Resolved once: if Instabug.getApplicationContext() returns null, lazy caches null, and getPreferences() keeps returning
        // null afterwards.
        Instabug.getApplicationContext()?.let { context ->
            CoreServiceLocator.getSharedPreferences(
                context,
                "instabug_bug_reporting"
            )
        }
    }

    override fun getPreferences(): SharedPreferences? = contextLazy.value
}
