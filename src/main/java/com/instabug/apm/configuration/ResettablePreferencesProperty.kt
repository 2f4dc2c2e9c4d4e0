/*
 * A shared-preferences property whose clear() deletes its key and whose delegated setter always
 * writes through saveValue.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import kotlin.reflect.KProperty

internal open class ResettablePreferencesProperty<T>(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: T
) : SharedPreferencesProperty<T>(sharedPreferences, key, defaultValue) {
    override fun clear() {
        // apply() persists the removal asynchronously, without blocking the caller.
        getPreferences()?.edit()?.remove(key)?.apply()
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        saveValue(value)
    }
}
