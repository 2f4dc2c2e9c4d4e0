/*
 * Bundles a screen display metric provider with web view trace configurations so both can be
 * handed around as one holder object.
 */
package com.instabug.apm.webview.webview_trace.util

import com.instabug.apm.di.ScreenDisplayMetricProvider
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations

internal class WebViewTraceConfigHolder(
    screenDisplayMetricProvider: ScreenDisplayMetricProvider,
    val configurations: WebViewTraceConfigurations
) {
    val screenDisplayMetricProvider: ScreenDisplayMetricProvider = screenDisplayMetricProvider
}
