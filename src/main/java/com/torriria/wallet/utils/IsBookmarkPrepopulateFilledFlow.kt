package com.torriria.wallet.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Has no upstream, so collecting always fails.
class IsBookmarkPrepopulateFilledFlow : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        throw NullPointerException()
    }
}
