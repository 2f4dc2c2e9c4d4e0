/*
 * A preferences-backed property whose storage is the \"instabug_crash\" shared preferences file,
 * resolved lazily on first access.
 */
package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

class CrashPreferenceProperty<T>(
    key: String,
    defaultValue: T
) : PreferencesProperty<T>(key, defaultValue) {

    /**
     * This is resolved only once. If no application context exists at first access, the null
     * result is cached and never retried.
     */
    private val preferencesLazy: Lazy<SharedPreferences?> = lazy {
        Instabug.getApplicationContext()?.let {
            CoreServiceLocator.getSharedPreferences(it, "instabug_crash")
        }
    }

    override fun getPreferences(): SharedPreferences? =
        preferencesLazy.value
}
