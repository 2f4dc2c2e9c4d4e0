// Stands in for Instabug APM's SessionCacheModel: what a session's payload is written from (its app
// flows, compose spans, UI traces and the counters of what was recorded and dropped).
package com.instabug.apm.cache.model

import com.instabug.apm.appflow.model.AppFlowEntry
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel

class SessionCacheModel(val sessionId: String) {
    var appFlowCacheModel: AppFlowCacheModel? = null
    var appFlowEntries: List<AppFlowEntry>? = null
    var appFlow: SessionCounters? = null
    internal var composeSpans: List<ComposeSpansCacheModel>? = null
    var uiTraces: List<Any>? = null
    var webViewTraces: List<Any>? = null

    fun webViewCount(): Int = webViewTraces?.size ?: 0
}

/** How many app-flow events a session had and how many were dropped. */
class AppFlowCacheModel {
    var allEventsCount: Int = 0
    var droppedEventsCount: Int = 0
}

/** A session's counters: the request limit and dropped count, dead and rage clicks, WebView taps. */
class SessionCounters {
    var limit: Int = 0
    var droppedCount: Int = 0
    var deadClickCount: Int = 0
    var rageClickCount: Int = 0
    var webViewRageCount: Int = 0
    var webViewTotal: Int = 0
}
