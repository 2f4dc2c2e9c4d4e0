// Stands in for Instabug APM's WebView dispatch registry: the instrumented WebViews report their callbacks
// to the listeners registered here (one WebViewEventHandler for each traced WebView).
package com.instabug.apm.webview.dispatch

import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import java.util.Collections
import java.util.WeakHashMap

object WebViewDispatchRegistry {
    @JvmField
    val listeners: MutableSet<WebViewEventListener> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
}
