/*
 * Maps each upstream Preferences snapshot to the stored chain network number.
 */
package com.torriria.wallet.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChainNetworkPreferenceFlow(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // An unset key falls back to 1 when ENV_MAIN is false, and to 2 otherwise.
        upstream.collect { preferences ->
            collector.emit(preferences[KEY_CHAIN_NETWORK] ?: if (!ENV_MAIN) 1 else 2)
        }
    }
}
