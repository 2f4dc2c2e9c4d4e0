package com.torriria.wallet.page.browser.tools

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.dispatch.WebViewDispatchRegistry
import com.instabug.apm.webview.webview_trace.handler.WebViewEventHandler
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.database.WebviewRecord
import com.torriria.wallet.page.browser.widgets.NestedScrollAgentWebView
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.widgets.webview.DAppBridge

/**
 * One page of the in-app browser. Each page it finishes loading goes into the browser history.
 */
class BrowserTab(context: Context) {
    // What APM follows the page with, once the page is attached to a window.
    var apmEvents: WebViewEventListener? = null
        private set

    val webView = NestedScrollAgentWebView(context, null).apply {
        settings.javaScriptEnabled = true
        webViewClient = HistoryWebViewClient(this@BrowserTab)
        // The page's events reach APM where the platform gives them, as its WebView instrumentation would.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                apm { onPageProgress(it, view, EventTimeMetricCapture()) }
            }
        }
        // Attached to the browser's window, the page is handed to APM, as its WebView instrumentation would.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                apmEvents = WebViewDispatchRegistry.onWebViewAttached(view as WebView)
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
    }

    val url: String? get() = webView.url

    val title: String? get() = webView.title

    // Hands a page event on to APM with the UI trace the page is followed for.
    fun apm(event: WebViewEventListener.(Long) -> Unit) {
        (apmEvents as? WebViewEventHandler)?.let { it.event(it.traceId) }
    }

    // The page's dApp requests reach the wallet through its bridge (whose script each finished page gets)
    init {
        webView.addJavascriptInterface(DAppBridge(webView), DAppBridge.NAME)
    }
}

private class HistoryWebViewClient(private val tab: BrowserTab) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        tab.apmEvents?.onPageStarted()
    }

    // The page's url changed: APM reads it anew.
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        tab.apmEvents?.onLayoutChanged()
    }

    override fun onPageCommitVisible(view: WebView, url: String?) {
        tab.apm { onPageVisible(it, view, EventTimeMetricCapture()) }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        tab.apm { onResourceRequest(it, request, EventTimeMetricCapture(), request.isForMainFrame) }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) tab.apmEvents?.onPageError()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        tab.apm { onPageFinished(it, view, EventTimeMetricCapture()) }
        view.evaluateJavascript(DAppBridge.SCRIPT, DAppBridge.answerCallback(0))
        if (url.isNullOrBlank()) return
        val title = view.title
        ioScope {
            val dao = WalletApplication.instance.database.webviewRecordDao()
            val now = System.currentTimeMillis()
            // A page visited again moves to the top of the history.
            dao.deleteByUrl(url)
            dao.insert(WebviewRecord(0, url, title, null, null, now, now))
        }
    }
}

// The open tabs, the one in front last.
private val tabs = mutableListOf<BrowserTab>()

fun currentTab(): BrowserTab? = tabs.lastOrNull()

fun newTab(context: Context): BrowserTab = BrowserTab(context).also { tabs += it }

// Brings a tab back in front (a floated one too).
fun showTab(tab: BrowserTab) {
    tabs.remove(tab)
    tabs += tab
}

// Takes a tab out of the browser without closing its page (it floats as a bubble).
fun detachTab(tab: BrowserTab) {
    tabs.remove(tab)
}

fun clearTabs() {
    tabs.forEach { it.webView.destroy() }
    tabs.clear()
}
