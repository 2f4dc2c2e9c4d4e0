// Stands in for Instabug APM's WebViewTraceUrlSanitizer: the url a WebView shows, without its query and
// fragment (which may hold personal data); null when there is none.
package com.instabug.apm.webview.webview_trace.util

import android.net.Uri
import android.webkit.WebView
import java.lang.ref.WeakReference

class WebViewTraceUrlSanitizer(webView: WebView?, private val urlProvider: (WebView) -> String? = { it.url }) {
    private val webView = WeakReference(webView)

    operator fun invoke(): String? = webView.get()?.let(urlProvider)?.let(::sanitize)

    companion object {
        @JvmStatic
        fun sanitize(url: String): String? = runCatching {
            Uri.parse(url).buildUpon().clearQuery().fragment(null).build().toString()
        }.getOrNull()
    }
}
