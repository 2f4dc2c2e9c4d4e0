package com.torriria.wallet.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

// Maps each preferences snapshot of the upstream flow to the stored hide-balance flag.
class IsHideWalletBalanceFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsHideWalletBalanceFlowCollector(collector))
    }
}
