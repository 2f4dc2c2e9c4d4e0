// Stands in for the Instabug SDK's cache of session experiments, in the SDK's database.
package com.instabug.library.sessionV3.cache

import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager

internal class ExperimentsCache {
    companion object {
        val dbManager: Lazy<IBGDbManager> = lazy { IBGDbManager.getInstance() }
    }
}
