package com.instabug.library.diagnostics.sdkEvents.configurations

import android.content.SharedPreferences
import com.instabug.library.settings.SettingsManager

/**
 * Provides the allow list of SDK event keys stored in the shared preferences.
 */
internal class AllowListProvider(
    val settingsManager: SettingsManager,
    private val preferences: SharedPreferences?
) : AllowListSource {

    /**
     * Null when no preferences were supplied or the "allow_list" key was never stored.
     */
    override fun getAllowList(): Set<String>? {
        return preferences?.getStringSet("allow_list", null)
    }
}
