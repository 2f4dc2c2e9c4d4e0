package com.torriria.wallet.manager.wallet

import android.content.Context
import com.google.gson.Gson
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.evm.EVMWalletManager

/**
 * The wallet on this device, kept in the app's preferences: stored when a wallet is created or
 * restored, read by the parts that need its address.
 */
object WalletManager {
    private const val PREFS = "wallet"
    private const val KEY_WALLET_LIST_DATA = "wallet_list_data"
    private const val KEY_SELECTED_ADDRESS = "selected_address"

    private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun walletListData(): WalletListData? =
        prefs().getString(KEY_WALLET_LIST_DATA, null)?.let { Gson().fromJson(it, WalletListData::class.java) }

    @JvmStatic
    fun update(data: WalletListData) {
        prefs().edit().putString(KEY_WALLET_LIST_DATA, Gson().toJson(data)).apply()
    }

    // The account the user works with: the wallet's own, its EVM account or a linked child account
    @JvmStatic
    fun selectedWalletAddress(): String = prefs().getString(KEY_SELECTED_ADDRESS, null) ?: walletListData()?.address.orEmpty()

    @JvmStatic
    fun selectWalletAddress(address: String) {
        prefs().edit().putString(KEY_SELECTED_ADDRESS, address).apply()
    }

    @JvmStatic
    fun isEVMAccountSelected(): Boolean = EVMWalletManager.evmAddress()?.equals(selectedWalletAddress(), true) == true

    // Any account that is neither the wallet's own nor its EVM account is a linked child account.
    @JvmStatic
    fun isChildAccountSelected(): Boolean {
        val selected = selectedWalletAddress()
        return selected.isNotEmpty() && selected != walletListData()?.address && !isEVMAccountSelected()
    }

    // Forgets the wallet, when it is reset
    @JvmStatic
    fun clear() {
        prefs().edit().clear().apply()
    }
}
