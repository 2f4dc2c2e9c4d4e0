// Stands in for Instabug APM's WebView dispatch registry, the instrumentation's entry: an instrumented
// WebView attached to its window gets a WebViewEventHandler for the UI trace showing now (its callbacks
// reported to the listeners registered here) and, when its JavaScript is on, the vitals interface; its
// traces end with that UI trace (MultiTaskRunnable 5); turned off, its traces and listeners go (6).
package com.instabug.apm.webview.dispatch

import android.webkit.WebView
import app.tasks.DispatchTask
import com.instabug.anr.MultiTaskRunnable
import com.instabug.apm.common.concurrent.KeyedExecutorService
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.webview.vital.WebViewVitalJavaScriptInterface
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigStore
import com.instabug.apm.webview.webview_trace.flow.StateTraceFlow
import com.instabug.apm.webview.webview_trace.flow.TapTraceFlow
import com.instabug.apm.webview.webview_trace.flow.TimeThresholdTraceFlow
import com.instabug.apm.webview.webview_trace.flow.WebViewTraceFlows
import com.instabug.apm.webview.webview_trace.handler.WebViewEventHandler
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceDatabaseHandler
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceRepositoryImpl
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceSaver
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceTrackingState
import com.instabug.apm.webview.webview_trace.handler.WebViewVitalsReporterFactory
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceManager2
import com.instabug.apm.webview.webview_trace.model.WebViewCacheMapper
import com.instabug.apm.webview.webview_trace.util.WebViewTraceConfigHolder
import com.instabug.apm.webview.webview_trace.util.WebViewTraceUrlSanitizer
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.map.Mapper
import com.instabug.library.util.LimitConstraintsApplierImpl
import com.instabug.library.util.threading.MainThreadExecutor
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONObject
import java.util.Collections
import java.util.WeakHashMap

object WebViewDispatchRegistry {
    @JvmField
    val listeners: MutableSet<WebViewEventListener> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    private var uiTraceId: () -> Long? = { null }
    private var repository: WebViewTraceRepositoryImpl? = null
    private var configurations: WebViewTraceConfigStore? = null
    private var manager: WebViewTraceManager2? = null
    private val executor by lazy { KeyedExecutorService(PoolProvider.getInstance().orderedExecutor, "WebViewTraces") }

    /** Set up by the APM plugin for its application; [uiTraceId] tells the UI trace showing now. */
    @JvmStatic
    @Synchronized
    fun start(uiTraceId: () -> Long?) {
        val factory = ApmServiceLocator.getDefaultPreferencesPropertyFactory() ?: return
        val logger = ApmServiceLocator.getInternalLogger()
        val configurations = WebViewTraceConfigStore(ApmServiceLocator.getApmConfig(), LimitConstraintsApplierImpl(), factory)
        val saver = WebViewTraceSaver(WebViewTraceDatabaseHandler(DatabaseManager.a(), logger), ApmServiceLocator.getSessionCacheHandler(), configurations, logger)
        this.uiTraceId = uiTraceId
        this.configurations = configurations
        repository = WebViewTraceRepositoryImpl(
            configurations, saver,
            // The vitals flow follows the same events as the others (it accepts them all).
            { StateTraceFlow().let { WebViewTraceTrackingState(WebViewTraceFlows(arrayListOf(TapTraceFlow(), TimeThresholdTraceFlow(configurations), it)), it) } },
            WebViewCacheMapper(object : Mapper<Map<String, Double?>?, String?> {
                override fun map(from: Map<String, Double?>?): String? = from?.let { JSONObject(it).toString() }
            }),
            HashMap()
        )
        manager = WebViewTraceManager2(configurations, ApmServiceLocator.getApmConfig(), { saver }, { logger }, executor)
        listeners.clear()
    }

    /** WebView traces were configured: turned off, their saved traces and listeners go. */
    @JvmStatic
    fun onConfigurationChanged() {
        manager?.let { executor.execute(MultiTaskRunnable(it, 6)) }
    }

    /** [webView] was attached to its window: the listener of its callbacks (none outside a UI trace). */
    @JvmStatic
    @Synchronized
    fun onWebViewAttached(webView: WebView): WebViewEventListener? {
        val repository = repository ?: return null
        val configurations = configurations ?: return null
        val traceId = uiTraceId() ?: return null
        val handler = WebViewEventHandler(
            traceId, repository, WebViewTraceConfigHolder({ webView.resources.displayMetrics }, configurations),
            WebViewVitalJavaScriptInterface(), WebViewVitalsReporterFactory(repository, executor), executor,
            MainThreadExecutor(), WebViewTraceUrlSanitizer(webView)
        )
        listeners.add(handler)
        manager?.loadTraces(handler)
        DispatchTask(3, handler, webView).run()
        handler.onWebViewAttached()
        return handler
    }

    /** The UI trace showing now ends: its WebViews' traces end with it (saved when complete), after their vitals. */
    @JvmStatic
    fun onUiTraceEnding() {
        val traceId = uiTraceId() ?: return
        listeners.filter { (it as? WebViewEventHandler)?.traceId == traceId }.forEach { executor.execute(MultiTaskRunnable(it, 5)) }
    }
}
