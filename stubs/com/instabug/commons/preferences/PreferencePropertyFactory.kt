// Stands in for Instabug's factory of crash preferences (kept in the "instabug_crash" file) from
// (key, default) pairs.
package com.instabug.commons.preferences

object PreferencePropertyFactory {
    @JvmStatic
    fun <T> create(keyAndDefault: Pair<String, T>): CrashPreferenceProperty<T> =
        CrashPreferenceProperty(keyAndDefault.first, keyAndDefault.second)
}

/** A crash preference as a property delegate. */
fun <T> preferencesProperty(keyAndDefault: Pair<String, T>): CrashPreferenceProperty<T> =
    PreferencePropertyFactory.create(keyAndDefault)
