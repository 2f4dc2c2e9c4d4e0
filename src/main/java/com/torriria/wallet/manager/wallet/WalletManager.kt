package com.torriria.wallet.manager.wallet

import android.content.Context
import com.google.gson.Gson
import com.torriria.wallet.WalletApplication

/**
 * The wallet on this device, kept in the app's preferences: stored when a wallet is created or
 * restored, read by the parts that need its address.
 */
object WalletManager {
    private const val PREFS = "wallet"
    private const val KEY_WALLET_LIST_DATA = "wallet_list_data"

    private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun walletListData(): WalletListData? =
        prefs().getString(KEY_WALLET_LIST_DATA, null)?.let { Gson().fromJson(it, WalletListData::class.java) }

    @JvmStatic
    fun update(data: WalletListData) {
        prefs().edit().putString(KEY_WALLET_LIST_DATA, Gson().toJson(data)).apply()
    }
}
