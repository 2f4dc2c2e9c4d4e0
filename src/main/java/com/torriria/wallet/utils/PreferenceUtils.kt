/*
 * Reads and writes the app's settings. Each getter builds its setting's flow over the DataStore's
 * data and takes one value with first(), suspending until the store yields its current
 * preferences. Writes go through dataStore.edit, either in the caller's coroutine or launched on a
 * private IO scope.
 */
package com.torriria.wallet.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torriria.wallet.WalletApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The app's settings, kept in the DataStore that WalletApplication opens. Each reader maps the
// stored preferences through its flow, which gives the setting's default when the key is unset.

val KEY_CHAIN_NETWORK = intPreferencesKey("chain_network")
val KEY_CURRENT_CURRENCY_FLAG = stringPreferencesKey("current_currency_flag")
val KEY_INBOX_READ_LIST = stringPreferencesKey("inbox_read_list")
val KEY_NOTIFICATION_READ_LIST = stringPreferencesKey("notification_read_list")
val KEY_QUOTE_MARKET = stringPreferencesKey("quote_market")
val IS_BACKUP_MANUALLY = booleanPreferencesKey("is_backup_manually")
val IS_BIOMETRIC_ENABLE = booleanPreferencesKey("is_biometric_enable")
val IS_BOOKMARK_PREPOPULATE_FILLED = booleanPreferencesKey("is_bookmark_prepopulate_filled")
val IS_DEVELOPER_MODE_ENABLE = booleanPreferencesKey("is_developer_mode_enable")
val IS_FREE_GAS_PREFERENCE_ENABLE = booleanPreferencesKey("is_free_gas_preference_enable")
val IS_HIDE_WALLET_BALANCE = booleanPreferencesKey("is_hide_wallet_balance")

/**
 * A getter, so the DataStore is looked up on WalletApplication each time it is read, not when this
 * file is loaded.
 */
private val settings get() = WalletApplication.instance.dataStore.data

/**
 * A SupervisorJob keeps one failed write from cancelling the scope for later ones, and the scope
 * is not cancelled in this file, so launched writes outlive the caller.
 */
private val settingsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * first() takes the current snapshot and stops collecting, so each getter returns one value rather
 * than following later changes.
 */
suspend fun getChainNetworkPreference(): Int = ChainNetworkPreferenceFlow(settings).first()

suspend fun getCurrencyFlag(): String = CurrencyFlagFlow(settings).first()

suspend fun getInboxReadList(): String = InboxReadListFlow(settings).first()

suspend fun getNotificationReadList(): String = NotificationReadListFlow(settings).first()

suspend fun getQuoteMarket(): String = QuoteMarketFlow(settings).first()

suspend fun isBackupManually(): Boolean = IsBackupManuallyFlow(settings).first()

suspend fun isBiometricEnable(): Boolean = IsBiometricEnableFlow(settings).first()

suspend fun isBookmarkPrepopulateFilled(): Boolean = IsBookmarkPrepopulateFilledFlow(settings).first()

suspend fun isDeveloperModeEnable(): Boolean = IsDeveloperModeEnableFlow(settings).first()

suspend fun isFreeGasPreferenceEnable(): Boolean = IsFreeGasPreferenceEnableFlow(settings).first()

suspend fun isHideWalletBalance(): Boolean = IsHideWalletBalanceFlow(settings).first()

// Called from a click: the write runs in the background.
fun setBackupManually() {
    // The function returns before the value is stored, so a read right after this may still see
    // the old value.
    settingsScope.launch {
        WalletApplication.instance.dataStore.edit { it[IS_BACKUP_MANUALLY] = true }
    }
}

// Once the first bookmarks were put in, they aren't put in again.
suspend fun setBookmarkPrepopulateFilled() {
    // Suspends until the edit is written, so the caller can rely on the flag once this returns.
    WalletApplication.instance.dataStore.edit { it[IS_BOOKMARK_PREPOPULATE_FILLED] = true }
}
