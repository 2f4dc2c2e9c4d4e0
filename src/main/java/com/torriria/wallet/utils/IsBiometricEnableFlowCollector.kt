/*
 * Forwards the biometric flag from each preferences snapshot downstream, emitting false when the
 * key has never been stored.
 */
package com.torriria.wallet.utils

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IsBiometricEnableFlowCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[IS_BIOMETRIC_ENABLE] ?: false)
    }
}
