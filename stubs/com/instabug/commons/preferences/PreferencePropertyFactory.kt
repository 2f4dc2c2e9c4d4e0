// Stands in for Instabug's factory of crash preferences (kept in the "instabug_crash" file) from
// (key, default) pairs.
package com.instabug.commons.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PreferencePropertyFactory {
    @JvmStatic
    fun create(keyAndDefault: Pair<String, Any?>): CrashPreferenceProperty =
        CrashPreferenceProperty(keyAndDefault.first, keyAndDefault.second)
}

/** A typed delegate over a crash preference. */
@Suppress("UNCHECKED_CAST")
fun <T> preferencesProperty(keyAndDefault: Pair<String, T>): ReadWriteProperty<Any?, T> {
    val property = PreferencePropertyFactory.create(keyAndDefault)
    return object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property2: KProperty<*>): T =
            property.getValue(thisRef, property2) as T

        override fun setValue(thisRef: Any?, property2: KProperty<*>, value: T) =
            property.setValue(thisRef, property2, value)
    }
}
