// Stands in for Instabug APM's WebView vitals parts: the listener of a page's web vitals and the
// JavaScript interface ("IBGVitals") that a small script injected into the page reports them to.
package com.instabug.apm.webview.vital

import android.webkit.JavascriptInterface
import android.webkit.WebView

interface WebViewVitalListener {
    fun onCls(value: Double)
    fun onFid(value: Double)
    fun onLCP(value: Double)
}

class WebViewVitalJavaScriptInterface {
    @Volatile
    private var listener: WebViewVitalListener? = null

    /** Starts reporting the vitals of the page in [view] to [listener]. */
    fun injectVitalsTag(view: WebView, listener: WebViewVitalListener) {
        this.listener = listener
        view.evaluateJavascript(SCRIPT, null)
    }

    @JavascriptInterface
    fun onCls(value: Double) {
        listener?.onCls(value)
    }

    @JavascriptInterface
    fun onFid(value: Double) {
        listener?.onFid(value)
    }

    @JavascriptInterface
    fun onLCP(value: Double) {
        listener?.onLCP(value)
    }

    companion object {
        /** Observes the page's layout shifts, first input and largest paint and reports them in ms. */
        const val SCRIPT = """(function () {
  if (!window.IBGVitals || !window.PerformanceObserver || window.__ibgVitals) return;
  window.__ibgVitals = true;
  var cls = 0;
  function observe(type, callback) {
    try { new PerformanceObserver(function (list) { list.getEntries().forEach(callback); }).observe({ type: type, buffered: true }); } catch (e) {}
  }
  observe('layout-shift', function (entry) {
    if (!entry.hadRecentInput) { cls += entry.value; IBGVitals.onCls(cls); }
  });
  observe('first-input', function (entry) { IBGVitals.onFid(entry.processingStart - entry.startTime); });
  observe('largest-contentful-paint', function (entry) { IBGVitals.onLCP(entry.startTime); });
})();"""
    }
}
