package com.instabug.apm

import android.os.Looper
import android.webkit.WebView
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceHandler
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.dispatch.WebViewDispatchRegistry
import com.instabug.apm.webview.vital.WebViewVitalJavaScriptInterface
import com.instabug.apm.webview.webview_trace.configuration.WebViewConfigurationParser
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigStore
import com.instabug.library.core.plugin.PluginRegistry
import com.instabug.library.util.LimitConstraintsApplierImpl
import com.torriria.wallet.page.browser.tools.BrowserTab
import com.torriria.wallet.page.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// WebView traces (A8): a WebView attached while a screen shows is followed for the screen's UI trace; a
// page with JavaScript on gets the vitals interface its script reports to, one without gets none; the
// script goes into a page once it has shown.
@RunWith(RobolectricTestRunner::class)
class WebViewTraceTest {

    private fun showTheApp(): Pair<MainActivity, Long> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uiTraces = PluginRegistry.getPlugin(APMPlugin::class.java)!!.uiTraceCallbacks!!.delegates["MainActivity"] as AutomaticUiTraceHandler
        waitUntil { (uiTraces.currentTrace?.id ?: -1L) != -1L }
        return activity to uiTraces.currentTrace!!.id
    }

    @Test
    fun aBrowserPageGetsTheVitalsInterfaceAndAPageWithoutJavaScriptNone() {
        val (activity, _) = showTheApp()

        val page = BrowserTab(activity).webView
        WebViewDispatchRegistry.onWebViewAttached(page)
        assertNotNull(shadowOf(page).getJavascriptInterface("IBGVitals"))

        val plain = WebView(activity)
        WebViewDispatchRegistry.onWebViewAttached(plain)
        assertNull(shadowOf(plain).getJavascriptInterface("IBGVitals"))
    }

    @Test
    fun aPageThatHasShownGetsTheVitalsScript() {
        WebViewConfigurationParser(
            WebViewTraceConfigStore(ApmServiceLocator.getApmConfig(), LimitConstraintsApplierImpl(), ApmServiceLocator.getDefaultPreferencesPropertyFactory()!!)
        ).parse(JSONObject("""{"ui":{"webviews":{"enabled":true}}}"""))
        val (activity, uiTraceId) = showTheApp()
        val page = BrowserTab(activity).webView.apply { loadUrl("https://example.org/dapp") }

        // The instrumented WebView reports its page load as it goes: the script goes in once the page shows.
        val events = WebViewDispatchRegistry.onWebViewAttached(page)!!
        events.onPageProgress(uiTraceId, page, EventTimeMetricCapture())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(page).lastEvaluatedJavascript)
        events.onPageVisible(uiTraceId, page, EventTimeMetricCapture())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WebViewVitalJavaScriptInterface.SCRIPT, shadowOf(page).lastEvaluatedJavascript)
    }
}
