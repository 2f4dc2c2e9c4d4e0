/*
 * Forwards the free-gas flag from each preferences snapshot downstream.
 */
package com.torriria.wallet.utils

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import com.torriria.wallet.manager.config.AppConfig

class IsFreeGasPreferenceEnableFlowCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Until the key is stored, AppConfig.isFreeGas() supplies the value, queried again for
        // each such snapshot.
        downstream.emit(value[IS_FREE_GAS_PREFERENCE_ENABLE] ?: AppConfig.isFreeGas())
    }
}
