/*
 * Supplies the library preferences property with the SharedPreferences instance given at
 * construction; getPreferences returns that same instance every time.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal open class SharedPreferencesProperty<T>(
    private val sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: T
) : PreferencesProperty<T>(
    key,
    defaultValue
) {
    override fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }
}
