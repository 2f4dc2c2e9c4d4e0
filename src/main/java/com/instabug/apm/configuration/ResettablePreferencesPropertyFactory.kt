/*
 * Same factory contract as the default one, but each created property is a
 * ResettablePreferencesProperty, so callers can remove its stored key instead of only overwriting
 * it.
 */
package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper

internal class ResettablePreferencesPropertyFactory(
    private val sharedPreferences: SharedPreferencesWrapper
) : PreferencesPropertyFactory {
    override fun <T> createProperty(defaultValue: T, key: String): PreferencesProperty<T> {
        return ResettablePreferencesProperty(sharedPreferences, key, defaultValue)
    }
}
