// Stands in for Instabug APM's WebView-trace interfaces (com.instabug.apm.webview.webview_trace.handler):
// the listener of a WebView's callbacks, the repository that follows each UI trace's WebView trace, the
// handler that saves finished traces and the cache handler over apm_web_view_trace.
package com.instabug.apm.webview.webview_trace.handler

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

interface WebViewEventListener {
    fun onWebViewAttached()
    fun onWebViewDetached()
    fun onResourceRequest(uiTraceId: Long, request: WebResourceRequest?, timeCapture: EventTimeMetricCapture, sampled: Boolean)
    fun onPageError()
    fun onPageFinished(uiTraceId: Long, view: WebView?, timeCapture: EventTimeMetricCapture)
    fun onScrollChanged(uiTraceId: Long, view: WebView?, timeCapture: EventTimeMetricCapture)
    fun onPageProgress(uiTraceId: Long, view: WebView?, timeCapture: EventTimeMetricCapture)
    fun onPageVisible(uiTraceId: Long, view: WebView?, timeCapture: EventTimeMetricCapture)
    fun onPageHidden(uiTraceId: Long, view: WebView?, timeCapture: EventTimeMetricCapture)
    fun onPageStarted()
    fun onPageLoadStarted()
    fun onLayoutChanged()
}

interface WebViewTraceRepository {
    fun isTraceFinished(uiTraceId: Long): Boolean
    fun isVitalsFlowActive(uiTraceId: Long): Boolean
    fun onEvent(uiTraceId: Long, event: TraceEvent)
    fun discardTraces(uiTraceId: Long)
}

internal interface WebViewTraceHandler {
    fun clear()
    fun saveTrace(model: WebViewCacheModel, uiTraceId: Long)
}

internal interface WebViewTraceCacheHandler {
    fun insertTrace(webViewModel: WebViewCacheModel, uiTraceId: Long): Long
    fun getTracesByUiTraceId(uiTraceId: Long): List<WebViewCacheModel>?
    fun clearTraces()
    fun trimOldTraces(traceCap: Int): Int
    fun getSessionIdByUiTraceId(uiTraceId: Long): String?
    fun trimOldTracesForSession(traceCap: Int, sessionId: String): Int
}
