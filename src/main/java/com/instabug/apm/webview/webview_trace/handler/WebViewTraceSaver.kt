/*
 * Writes finished WebView trace models to the cache and keeps the session metadata in step with
 * it. saveTrace finds the session for the UI trace and inserts the model. It then marks the
 * session as having traces, trims old traces per session by the request limit and across all
 * sessions by the store limit. Only the per-session drop count is passed to the metadata. clear
 * wipes both stores.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.cache.handler.session.SessionCacheHandler
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel

internal class WebViewTraceSaver(
    private val webViewsCacheHandler: WebViewTraceCacheHandler,
    private val metaDataCacheHandler: SessionCacheHandler,
    private val configurations: WebViewTraceConfigurations,
    private val logger: InternalLogger,
) : WebViewTraceHandler {

    override fun clear() {
        webViewsCacheHandler.clearTraces()
        metaDataCacheHandler.clear()
    }

    override fun saveTrace(
        model: WebViewCacheModel,
        uiTraceId: Long,
    ) {
        // Nothing is saved while WebView tracing is disabled
        if (!configurations.isWebViewTraceEnabled())
            return

        val sessionId = webViewsCacheHandler.getSessionIdByUiTraceId(uiTraceId)
        if (sessionId != null) {
            val db = webViewsCacheHandler
            val result = db.insertTrace(model, uiTraceId)
            // A result of -1 is treated as a failed insert, so the session is not marked and
            // nothing is trimmed.
            if (result.toLong() != -1L) {
                metaDataCacheHandler.markSessionHasTraces(sessionId)

                val droppedTracesCount =
                    db.trimOldTracesForSession(configurations.getRequestLimit(), sessionId)
                // The count from this global trim is not reported to the metadata.
                db.trimOldTraces(configurations.getStoreLimit())

                if (droppedTracesCount > 0) {
                    metaDataCacheHandler.trimSessionTraces(droppedTracesCount, sessionId)
                    logger.info("WebView traces dropped count: $droppedTracesCount")
                }
            }
        } else {
            logger.warn("No sessions found, skipping saving WebView trace")
        }
    }
}
