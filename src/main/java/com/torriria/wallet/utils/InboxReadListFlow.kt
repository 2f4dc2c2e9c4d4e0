/*
 * Maps each upstream Preferences snapshot to the stored inbox read list string.
 */
package com.torriria.wallet.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InboxReadListFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // An unset key yields an empty string rather than null.
        upstream.collect { preferences ->
            collector.emit(preferences[KEY_INBOX_READ_LIST] ?: "")
        }
    }
}
