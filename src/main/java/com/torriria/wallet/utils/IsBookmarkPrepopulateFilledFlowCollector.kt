package com.torriria.wallet.utils

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IsBookmarkPrepopulateFilledFlowCollector : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value[IS_BOOKMARK_PREPOPULATE_FILLED] ?: false
        // There is no downstream collector, so emitting always fails.
        throw NullPointerException()
    }
}
