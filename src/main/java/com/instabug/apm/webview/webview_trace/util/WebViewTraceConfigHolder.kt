package com.instabug.apm.webview.webview_trace.util

import androidx.core.view.inputmethod.a_2
import com.instabug.apm.di.ScreenDisplayMetricProvider
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations

internal class WebViewTraceConfigHolder(
    screenDisplayMetricProvider: a_2,
    val configurations: WebViewTraceConfigurations
) {
    /**
     * Exposed as ScreenDisplayMetricProvider, so the constructor argument must be assignable to
     * that type.
     */
    val screenDisplayMetricProvider: ScreenDisplayMetricProvider = screenDisplayMetricProvider
}
