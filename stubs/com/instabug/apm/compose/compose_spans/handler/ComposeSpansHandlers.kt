// Stands in for Instabug APM's ComposeSpansHandler and ComposeSpansCacheHandler interfaces (what
// ComposeSpansSaver and ComposeSpansDatabaseHandler implement).
package com.instabug.apm.compose.compose_spans.handler

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel

internal interface ComposeSpansHandler {
    fun getSpans(sessionId: String): List<ComposeSpansCacheModel>
    fun clearSpans()
    fun saveSpans(model: ComposeSpansCacheModel, sessionId: String?)
}

internal interface ComposeSpansCacheHandler {
    fun insertSpans(model: ComposeSpansCacheModel, sessionId: String): Long
    fun getSpans(sessionId: String): List<ComposeSpansCacheModel>?
    fun clearSpans()
    fun trimToLimit(limit: Int)
    fun deleteExcessSpans(limit: Int, sessionId: String): Int
}
