/*
 * Deletes monitoring spans whose sessions are no longer in the session cache. It collects the ids
 * of the cached sessions, wraps them in an IrrelevantSessionsFilter and passes that filter to the
 * store's deleteSpans, which runs the deletion later on the store's executor.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.logscollection.GarbageCollector
import com.instabug.library.sessionV3.cache.SessionCacheManager
import com.instabug.library.sessionV3.cache.SessionCacheManagerImpl
import com.instabug.library.util.extenstions.ExtensionsLogger

/**
 * Clears irrelevant sessions from the monitoring data according session cache
 */
internal class MonitoringGarbageCollector(val dataStore: MonitoringStore): GarbageCollector {

    val sessionCacheManager: SessionCacheManager = SessionCacheManagerImpl

    override operator fun invoke() {
        ExtensionsLogger.logVerbose("[Monitoring] Garbage collector running...", "IBG-SR")
        // The query is run with null for both arguments. If it returns no sessions, the filter
        // keeps every span directory, so all of them are handed over for deletion.
        sessionCacheManager
            .querySessions(null, null).map { it.id }.also { moved ->
                ExtensionsLogger.logDebug("[Monitoring] Found sessions $moved in cache", "IBG-SR")
            }.let { cachedSessionsIds ->
                cachedSessionsIds.let(::IrrelevantSessionsFilter)
            }.also { irrelevantSessionsFilter ->
                dataStore.deleteSpans(irrelevantSessionsFilter)
            }
    }
}
