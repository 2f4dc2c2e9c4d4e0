/*
 * Maps each upstream Preferences snapshot to the stored notification read list string, one
 * emission per snapshot.
 */
package com.torriria.wallet.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationReadListFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // An unset key emits an empty string.
        upstream.collect { preferences ->
            collector.emit(preferences[KEY_NOTIFICATION_READ_LIST] ?: "")
        }
    }
}
