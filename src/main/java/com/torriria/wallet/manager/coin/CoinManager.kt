/*
 * Lists FLOW first, then the added coins, which every call reads again from a JSON list in the
 * "coins" preferences. addCoin appends to that list and skips a coin already listed.
 */
package com.torriria.wallet.manager.coin

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torriria.wallet.WalletApplication

/**
 * The tokens the wallet shows: FLOW, and those the user added, kept in the app's preferences.
 */
object CoinManager {
    private const val PREFS = "coins"
    private const val KEY_ADDED = "added_coins"

    val FLOW = FlowCoin("Flow", "FLOW", "0x1654653399040a61", "FlowToken")

    private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * With nothing stored yet, the list is empty.
     */
    private fun added(): List<FlowCoin> = prefs().getString(KEY_ADDED, null)
        ?.let { Gson().fromJson<List<FlowCoin>>(it, object : TypeToken<List<FlowCoin>>() {}.type) }
        ?: emptyList()

    fun coins(): List<FlowCoin> = listOf(FLOW) + added()

    /**
     * Name and symbol don't count: a coin with FLOW's address and contract name counts as added,
     * so addCoin never stores it.
     */
    fun isAdded(coin: FlowCoin): Boolean = coins().any { it.address == coin.address && it.contractName == coin.contractName }

    fun addCoin(coin: FlowCoin) {
        if (isAdded(coin)) return
        prefs().edit().putString(KEY_ADDED, Gson().toJson(added() + coin)).apply()
    }
}
