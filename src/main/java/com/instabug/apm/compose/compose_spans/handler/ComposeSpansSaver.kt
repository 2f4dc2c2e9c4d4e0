/*
 * Controls saving compose spans and keeps the per-session metadata counts in step with the span
 * table. A save inserts one span row when a session exists and the feature is enabled, then
 * increments the session's span count. It then trims that session to the request limit and the
 * whole table to the store limit, and records any per-session rows that were removed as dropped.
 * Clearing empties both the table and the counts.
 */
package com.instabug.apm.compose.compose_spans.handler

import com.instabug.apm.cache.handler.session.SessionCacheHandler
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfiguration
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationImpl
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.logger.internal.InternalLogger

internal class ComposeSpansSaver(
    composeSpansCacheHandler: ComposeSpansDatabaseHandler,
    private val metaDataCacheHandler: SessionCacheHandler,
    configurations: ComposeConfigurationImpl,
    private val logger: InternalLogger
) : ComposeSpansHandler {

    private val composeSpansCacheHandler: ComposeSpansCacheHandler = composeSpansCacheHandler
    private val configurations: ComposeConfiguration = configurations

    override fun getSpans(sessionId: String): List<ComposeSpansCacheModel> {
        // A failed read gives an empty list here, so callers cannot tell it apart from a session
        // with no spans.
        return composeSpansCacheHandler.getSpans(sessionId) ?: emptyList()
    }

    override fun clearSpans() {
        composeSpansCacheHandler.clearSpans()
        metaDataCacheHandler.resetComposeSpansCounts()
    }

    override fun saveSpans(
        model: ComposeSpansCacheModel,
        sessionId: String?
    ) {
        if (sessionId == null) {
            logger.logWarning("No sessions found, skipping saving compose spans")
            return
        }
        // When the feature is disabled the chain stops here, so nothing is inserted and no count
        // is changed.
        configurations.takeIf {
            it.isFeatureEnabled()
        }?.let {
            composeSpansCacheHandler.insertSpans(model, sessionId)
        }?.takeIf { (it != null) && (it != -1L) }?.let {
            // The count is incremented before trimming. For example, with request limit 200 and
            // 200 spans already stored, the 201st insert makes the count 201, one row is then
            // deleted, and 1 is recorded as dropped.
            metaDataCacheHandler.incrementComposeSpansCount(sessionId)
            val droppedCount = composeSpansCacheHandler.deleteExcessSpans(configurations.getRequestLimit(), sessionId)
            // Rows removed by this store-wide trim are not added to any session's dropped count.
            composeSpansCacheHandler.trimToLimit(configurations.getStoreLimit())
            if (droppedCount > 0) {
                metaDataCacheHandler.addComposeSpansDroppedCount(droppedCount, sessionId)
                logger.logInfo("Composable spans dropped count: $droppedCount")
            }
        }
    }
}
