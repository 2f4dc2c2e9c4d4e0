package com.torriria.wallet.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

// Maps each preferences snapshot of the upstream flow to the stored biometric flag.
class IsBiometricEnableFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection wraps its own collector, so every collector receives one flag for each
        // preferences snapshot.
        upstream.collect(IsBiometricEnableFlowCollector(collector))
    }
}
