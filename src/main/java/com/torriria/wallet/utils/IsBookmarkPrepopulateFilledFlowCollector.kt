package com.torriria.wallet.utils

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IsBookmarkPrepopulateFilledFlowCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as false, so the default bookmarks are not yet filled in.
        downstream.emit(value[IS_BOOKMARK_PREPOPULATE_FILLED] ?: false)
    }
}
