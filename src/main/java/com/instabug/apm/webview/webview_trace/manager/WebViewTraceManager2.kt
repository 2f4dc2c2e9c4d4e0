/*
 * Keeps a set of web view event listeners. The add, remove and clear operations are each posted to
 * the supplied executor rather than run on the caller's thread. Because the work is queued, the
 * set may not yet reflect a call when it returns. The order in which the executor runs the tasks
 * decides the result of back-to-back calls for the same listener.
 */
package com.instabug.apm.webview.webview_trace.manager

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.ApmServiceRegistry
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

class WebViewTraceManager2(
        internal val webViewTraceConfigurations: WebViewTraceConfigurations,
        private val apmConfigurations: ApmConfiguration,
        internal val handler: ApmServiceRegistry<*>,
        private val logger: ApmServiceRegistry<*>,
        private val executor: Executor
) : WebViewTraceManager {

    // Listeners are held weakly and the set is safe for concurrent access
    internal val listeners: MutableSet<WebViewEventListener> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    /**
     * Adds the listener on the executor; adding the same listener twice leaves one entry, because
     * the backing set ignores duplicates.
     */
    override fun loadTraces(listener: WebViewEventListener) {
        executor.execute { listeners.add(listener) }
    }

    /**
     * Removes the listener on the executor; removing a listener that was never added leaves the
     * set unchanged.
     */
    override fun loadTracesFromCache(listener: WebViewEventListener) {
        executor.execute { listeners.remove(listener) }
    }

    override fun clearCache() {
        executor.execute { listeners.clear() }
    }
}
