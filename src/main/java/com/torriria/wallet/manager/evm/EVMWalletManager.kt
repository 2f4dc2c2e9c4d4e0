package com.torriria.wallet.manager.evm

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.app.chainNetWorkString
import com.torriria.wallet.manager.wallet.WalletManager

/**
 * The EVM addresses of the wallet's accounts, one per network ("mainnet", "testnet") and Flow
 * address, kept in the app's preferences.
 */
object EVMWalletManager {
    private const val PREFS = "evm_wallet"
    private const val KEY_EVM_ADDRESS_MAP = "evm_address_map"

    private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    // Keyed by addressMapKey(network)
    val evmAddressMap: Map<String, String>
        get() = prefs().getString(KEY_EVM_ADDRESS_MAP, null)
            ?.let { Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
            ?: emptyMap()

    // The key of the selected wallet's EVM address on this network
    fun addressMapKey(network: String): String = "$network:${WalletManager.walletListData()?.address.orEmpty()}"

    fun updateEVMAddress(network: String, address: String) {
        val map = evmAddressMap + (addressMapKey(network) to address)
        prefs().edit().putString(KEY_EVM_ADDRESS_MAP, Gson().toJson(map)).apply()
    }

    // The selected wallet's EVM address on the current network, if it has one
    fun evmAddress(): String? = evmAddressMap[addressMapKey(chainNetWorkString())]?.takeIf { it.isNotBlank() }

    fun hasEVMAddress(): Boolean = evmAddress() != null

    // EVM is on for the wallet once it has its EVM address.
    fun isEnabled(): Boolean = hasEVMAddress()
}
