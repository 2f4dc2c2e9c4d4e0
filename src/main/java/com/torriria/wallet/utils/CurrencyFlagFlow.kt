/*
 * Maps each upstream Preferences snapshot to the stored currency flag string, emitting once per
 * snapshot.
 */
package com.torriria.wallet.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrencyFlagFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collector runs its own collection of upstream, so nothing is shared or cached
        // between collectors.
        upstream.collect { preferences ->
            // Falls back to the US flag emoji (USD)
            collector.emit(preferences[KEY_CURRENT_CURRENCY_FLAG] ?: "\uD83C\uDDFA\uD83C\uDDF8")
        }
    }
}
