// Stands in for Instabug APM's WebViewTraceConfigurations interface (what WebViewTraceConfigStore
// implements): the WebView-trace switches and limits.
package com.instabug.apm.webview.webview_trace.configuration

interface WebViewTraceConfigurations {
    fun setRequestLimit(value: Int)
    fun getRequestLimit(): Int
    fun setStoreLimit(value: Int)
    fun getStoreLimit(): Int
    fun setFeatureEnabled(value: Boolean)
    fun isWebViewTraceEnabled(): Boolean
    fun setPartialViewEnabled(value: Boolean)
    fun setPartialViewPercentage(value: Float)
    fun setMaxCallbackThresholdMs(value: Int)
    fun getPartialViewPercentage2(): Float
    fun getMaxCallbackThresholdMs2(): Int
    fun isPartialViewEnabled(): Boolean
    fun reset()
}
