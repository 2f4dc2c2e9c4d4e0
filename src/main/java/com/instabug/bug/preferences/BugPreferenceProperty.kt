package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/** Preferences property delegated to bug reporting shared preferences */
internal class BugPreferenceProperty(
    key: String,
    defaultValue: Any?
) : PreferencesProperty(key, defaultValue) {

    /** Bug reporting shared preferences, loaded on first use */
    private val contextLazy: Lazy<SharedPreferences?> = lazy {
        // Resolved once: if Instabug.e() returns null, lazy caches null, and c() keeps returning
        // null afterwards.
        Instabug.e()?.let { context ->
            CoreServiceLocator.f(
                context,
                "instabug_bug_reporting"
            )
        }
    }

    override fun c(): SharedPreferences? = contextLazy.value
}
