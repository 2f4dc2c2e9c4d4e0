package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper

internal class DefaultPreferencesPropertyFactory(
    private val sharedPreferences: SharedPreferencesWrapper
) : PreferencesPropertyFactory {
    /**
     * Argument order differs: defaultValue comes first here, but key comes first in the property
     * constructor.
     */
    override fun createProperty(defaultValue: Any?, key: String): PreferencesProperty {
        return SharedPreferencesProperty(sharedPreferences, key, defaultValue)
    }
}
