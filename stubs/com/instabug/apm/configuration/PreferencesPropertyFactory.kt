// Stands in for Instabug APM's PreferencesPropertyFactory interface: makes a setting kept in shared
// preferences under a key.
package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.PreferencesProperty

interface PreferencesPropertyFactory {
    fun <T> createProperty(defaultValue: T, key: String): PreferencesProperty<T>
}
