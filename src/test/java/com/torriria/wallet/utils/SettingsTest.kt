/*
 * Tests the settings accessors against the application's DataStore. Values are written straight
 * through dataStore.edit and read back through the getters, and each getter is checked for its
 * default while its key is unset. The test bodies run in runBlocking.
 */
package com.torriria.wallet.utils

import androidx.datastore.preferences.core.edit
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.config.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * The getter casts the application to WalletApplication on every access, so each use reads
     * that application's dataStore.
     */
    private val dataStore get() = (RuntimeEnvironment.getApplication() as WalletApplication).dataStore

    @Test
    fun aStoredSettingIsReadFromTheAppDataStore() = runBlocking {
        dataStore.edit { it[KEY_QUOTE_MARKET] = "kraken" }
        assertEquals("kraken", getQuoteMarket())

        setBackupManually()
        // The test waits up to 30 seconds for the stored flag to appear in the data flow before
        // reading it back through isBackupManually.
        withTimeout(30000) { dataStore.data.first { it[IS_BACKUP_MANUALLY] == true } }
        assertEquals(true, isBackupManually())
    }

    @Test
    fun eachUnsetSettingReadsItsDefault() = runBlocking {
        // Two defaults follow isDev and AppConfig.isFreeGas instead of fixed values.
        assertEquals(2, getChainNetworkPreference())
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", getCurrencyFlag())
        assertEquals("", getInboxReadList())
        assertEquals("", getNotificationReadList())
        assertEquals("binance", getQuoteMarket())
        assertEquals(false, isBackupManually())
        assertEquals(false, isBiometricEnable())
        assertEquals(false, isBookmarkPrepopulateFilled())
        assertEquals(false, isHideWalletBalance())
        assertEquals(isDev(), isDeveloperModeEnable())
        assertEquals(AppConfig.isFreeGas(), isFreeGasPreferenceEnable())
    }

    @Test
    fun storedValuesWinOverTheDefaults() = runBlocking {
        dataStore.edit {
            it[KEY_CHAIN_NETWORK] = 1
            it[IS_BOOKMARK_PREPOPULATE_FILLED] = true
            it[IS_HIDE_WALLET_BALANCE] = true
            // Each value stored is the opposite of its default, so the read can only pass if the
            // stored value wins.
            it[IS_DEVELOPER_MODE_ENABLE] = !isDev()
            it[IS_FREE_GAS_PREFERENCE_ENABLE] = !AppConfig.isFreeGas()
        }
        assertEquals(1, getChainNetworkPreference())
        assertEquals(true, isBookmarkPrepopulateFilled())
        assertEquals(true, isHideWalletBalance())
        assertEquals(!isDev(), isDeveloperModeEnable())
        assertEquals(!AppConfig.isFreeGas(), isFreeGasPreferenceEnable())
    }
}
