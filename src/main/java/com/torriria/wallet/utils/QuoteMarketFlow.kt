/*
 * Maps each upstream Preferences snapshot to the stored quote market name.
 */
package com.torriria.wallet.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuoteMarketFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Identical consecutive values are emitted again, because no distinct filtering is
        // applied.
        upstream.collect { preferences ->
            collector.emit(preferences[KEY_QUOTE_MARKET] ?: "binance")
        }
    }
}
