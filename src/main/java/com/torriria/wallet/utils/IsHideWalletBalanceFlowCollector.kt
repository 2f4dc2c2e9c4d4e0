/*
 * Forwards the hide-wallet-balance flag from each preferences snapshot downstream; an unset key is
 * emitted as false.
 */
package com.torriria.wallet.utils

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IsHideWalletBalanceFlowCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[IS_HIDE_WALLET_BALANCE] ?: false)
    }
}
