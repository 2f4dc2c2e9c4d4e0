/*
 * Creates properties bound to the given key and default value over the wrapped shared preferences;
 * each call builds a new SharedPreferencesProperty instance.
 */
package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper

internal class DefaultPreferencesPropertyFactory(
    private val sharedPreferences: SharedPreferencesWrapper
) : PreferencesPropertyFactory {
    override fun <T> createProperty(defaultValue: T, key: String): PreferencesProperty<T> {
        return SharedPreferencesProperty(sharedPreferences, key, defaultValue)
    }
}
