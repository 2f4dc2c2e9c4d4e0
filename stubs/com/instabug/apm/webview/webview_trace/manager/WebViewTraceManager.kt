// Stands in for Instabug APM's WebViewTraceManager interface (what WebViewTraceManager2 implements).
package com.instabug.apm.webview.webview_trace.manager

import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener

interface WebViewTraceManager {
    fun loadTraces(listener: WebViewEventListener)
    fun loadTracesFromCache(listener: WebViewEventListener)
    fun clearCache()
}
