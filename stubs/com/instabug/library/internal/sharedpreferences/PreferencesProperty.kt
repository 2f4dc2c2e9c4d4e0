// Stands in for the Instabug SDK's PreferencesProperty (not served by any registry): a property
// delegate kept in SharedPreferences under a key, reading the default while nothing is stored or
// while there are no preferences yet. Subclasses say which preferences by getPreferences().
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PreferencesProperty<T>(val key: String?, private val defaultValue: T) {

    abstract fun getPreferences(): SharedPreferences?

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val preferences = getPreferences() ?: return defaultValue
        if (key == null || !preferences.contains(key)) return defaultValue
        return when (defaultValue) {
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            is Set<*> -> preferences.getStringSet(key, defaultValue as Set<String>)
            else -> preferences.all[key]
        } as T
    }

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        saveValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun saveValue(value: T) {
        val editor = getPreferences()?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, value.toString())
        }
        editor.commit()
    }

    /** Forgets the stored value, so the default is read again. */
    open fun clear() {
        getPreferences()?.edit()?.remove(key)?.commit()
    }
}
