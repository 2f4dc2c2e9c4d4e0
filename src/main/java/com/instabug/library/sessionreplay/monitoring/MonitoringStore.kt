/*
 * Per-span monitoring storage. Directory creation, clearing and shutdown return Futures a caller
 * can wait on. Purging, span and log calls return nothing, so their completion can't be observed
 * through this interface.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.MultiSpansSelector
import com.instabug.library.internal.filestore.OperationsDirectory
import com.instabug.library.internal.filestore.SpansSelector
import java.util.concurrent.Future

/**
 * The monitoring data kept per session span.
 */
internal interface MonitoringStore {
    fun createOperationsDirectory(operationsDirectory: OperationsDirectory): Future<Any>

    fun clearStore(): Future<*>

    fun shutdown(): Future<*>

    fun purgeStore()

    fun deleteSpans(spansSelector: MultiSpansSelector)

    fun startSpan(spanId: String)

    fun writeLog(log: Any)

    /**
     * Combines the selected spans with the aggregator; the Future's list may hold null entries.
     */
    fun aggregateSpans(aggregator: SessionAnalyticsAggregator, spansSelector: SpansSelector): Future<List<SessionAnalytics?>>
}
