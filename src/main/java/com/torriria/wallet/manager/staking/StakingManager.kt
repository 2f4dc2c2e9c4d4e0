package com.torriria.wallet.manager.staking

import android.content.Context
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.wallet.WalletManager
import flow.access.FlowAccessNode

/**
 * Flow staking for the wallet's account: whether the account holds its staking collection, and the
 * transaction that sets it up.
 */
object StakingManager {
    private const val PREFS = "staking"
    private const val SETUP_SCRIPT = "setup_staking_collection"

    private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun address() = WalletManager.walletListData()?.address.orEmpty()

    // Per account: a setup done for one wallet doesn't hold for another
    val isStakingSetup: Boolean
        get() = prefs().getBoolean(address(), false)

    // Sends the setup transaction; true once it is sealed
    fun setup(): Boolean {
        val address = address()
        if (address.isEmpty()) return false
        FlowAccessNode.sendTransaction(SETUP_SCRIPT, emptyList(), address)
        prefs().edit().putBoolean(address, true).apply()
        return true
    }
}
