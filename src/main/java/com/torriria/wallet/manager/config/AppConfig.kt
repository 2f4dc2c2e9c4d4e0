package com.torriria.wallet.manager.config

import android.content.Context
import com.torriria.wallet.WalletApplication

/**
 * The app's feature switches, as the last config fetch stored them in the app's preferences; each
 * is off until a fetch turns it on.
 */
object AppConfig {
    private const val PREFS = "app_config"
    private const val KEY_FREE_GAS = "free_gas"
    private const val KEY_IN_APP_BROWSER = "in_app_browser"

    private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isFreeGas(): Boolean = prefs().getBoolean(KEY_FREE_GAS, false)

    // Links open in the app's own browser unless the config turns it off.
    @JvmStatic
    fun useInAppBrowser(): Boolean = prefs().getBoolean(KEY_IN_APP_BROWSER, true)

    // Stores the switches of a config fetch
    fun update(freeGas: Boolean, inAppBrowser: Boolean) {
        prefs().edit().putBoolean(KEY_FREE_GAS, freeGas).putBoolean(KEY_IN_APP_BROWSER, inAppBrowser).apply()
    }
}
