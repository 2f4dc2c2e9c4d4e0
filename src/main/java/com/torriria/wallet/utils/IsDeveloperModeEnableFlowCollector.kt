/*
 * Forwards the developer-mode flag from each preferences snapshot downstream.
 */
package com.torriria.wallet.utils

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IsDeveloperModeEnableFlowCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // While the key is unset, the value comes from isDev() rather than a fixed false.
        downstream.emit(value[IS_DEVELOPER_MODE_ENABLE] ?: isDev())
    }
}
