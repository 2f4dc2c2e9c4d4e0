package com.instabug.apm

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.webkit.WebView
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceHandler
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.dispatch.WebViewDispatchRegistry
import com.instabug.apm.webview.vital.WebViewVitalJavaScriptInterface
import com.instabug.apm.webview.webview_trace.configuration.WebViewConfigurationParser
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigStore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.plugin.PluginRegistry
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.util.LimitConstraintsApplierImpl
import com.torriria.wallet.R
import com.torriria.wallet.noSessionRunning
import com.torriria.wallet.page.browser.openUrl
import com.torriria.wallet.page.browser.releaseBrowser
import com.torriria.wallet.page.browser.tools.currentTab
import com.torriria.wallet.page.main.MainActivity
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

// WebView traces: a WebView attached while a screen shows is followed for the screen's UI trace; a
// page with JavaScript on gets the vitals interface its script reports to, one without gets none; the
// script goes into a page once it has shown; a page the browser loads is saved with its vitals when the
// screen goes, and is sent with its session.
@RunWith(RobolectricTestRunner::class)
class WebViewTraceTest {

    @After
    fun closeTheBrowser() = releaseBrowser()

    private fun showTheApp(): Pair<ActivityController<MainActivity>, Long> {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val uiTraces = PluginRegistry.getPlugin(APMPlugin::class.java)!!.uiTraceCallbacks!!.delegates["MainActivity"] as AutomaticUiTraceHandler
        waitUntil { (uiTraces.currentTrace?.id ?: -1L) != -1L }
        return screen to uiTraces.currentTrace!!.id
    }

    // The page laid out once loaded: its url reaches APM's listener (on the WebView traces' executor).
    private fun loaded() = currentTab()!!.apmEvents!!.also {
        it.onLayoutChanged()
        PoolProvider.getInstance().orderedExecutor.submitKeyed("WebViewTraces", Callable { }).get(20, TimeUnit.SECONDS)
    }

    private fun enableWebViewTraces() = WebViewConfigurationParser(
        WebViewTraceConfigStore(ApmServiceLocator.getApmConfig(), LimitConstraintsApplierImpl(), ApmServiceLocator.getDefaultPreferencesPropertyFactory()!!)
    ).parse(JSONObject("""{"ui":{"webviews":{"enabled":true}}}"""))

    @Test
    fun aPageTheUserOpensGetsTheVitalsInterfaceAndAPageWithoutJavaScriptNone() {
        val activity = showTheApp().first.get()

        // The browser attaches its page to the screen's window: APM gets it.
        activity.openUrl("https://example.org/dapp")
        val page = currentTab()!!.webView
        assertNotNull(shadowOf(page).getJavascriptInterface("IBGVitals"))
        assertTrue(currentTab()!!.apmEvents in WebViewDispatchRegistry.listeners)

        val plain = WebView(activity)
        WebViewDispatchRegistry.onWebViewAttached(plain)
        assertNull(shadowOf(plain).getJavascriptInterface("IBGVitals"))
    }

    @Test
    fun aPageThatHasShownGetsTheVitalsScript() {
        enableWebViewTraces()
        val (screen, uiTraceId) = showTheApp()
        screen.get().openUrl("https://example.org/dapp")
        val page = currentTab()!!.webView

        // The instrumented WebView reports its page load as it goes: the script goes in once the page shows.
        val events = loaded()
        events.onPageProgress(uiTraceId, page, EventTimeMetricCapture())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(page).lastEvaluatedJavascript)
        events.onPageVisible(uiTraceId, page, EventTimeMetricCapture())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WebViewVitalJavaScriptInterface.SCRIPT, shadowOf(page).lastEvaluatedJavascript)
    }

    // A page the user opens from Explore's search box is followed through the events the platform gives
    // the browser's web view; it is saved with its vitals when the screen goes, and goes out with the session.
    @Test
    fun aPageLoadIsSavedWithItsVitalsForTheScreensUiTraceWhenTheScreenGoes() {
        enableWebViewTraces()
        noSessionRunning()
        val (screen, uiTraceId) = showTheApp()
        val activity = screen.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_explore
        waitUntil { activity.binding.viewPager.currentItem == 2 }
        activity.findViewById<View>(R.id.search_box)!!.performClick()
        val input = activity.findViewById<View>(R.id.browser_input)!!.findViewById<EditText>(R.id.edit_text)!!
        input.setText("example.org/dapp?session=abc")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        shadowOf(Looper.getMainLooper()).idle()
        val page = currentTab()!!.webView
        // A WebView hands its frame to Chromium, absent under Robolectric, so layout leaves it 0x0: it
        // gets the screen's size here, as on a device.
        activity.resources.displayMetrics.let { page.right = it.widthPixels; page.bottom = it.heightPixels }
        val client = shadowOf(page).webViewClient
        client.onPageStarted(page, page.url, null)
        client.doUpdateVisitedHistory(page, page.url, false)
        // The url is read on the WebView traces' executor.
        PoolProvider.getInstance().orderedExecutor.submitKeyed("WebViewTraces", Callable { }).get(20, TimeUnit.SECONDS)
        shadowOf(page).webChromeClient.onProgressChanged(page, 60)
        client.onPageCommitVisible(page, page.url)
        client.onPageFinished(page, page.url)
        shadowOf(Looper.getMainLooper()).idle()
        (shadowOf(page).getJavascriptInterface("IBGVitals") as WebViewVitalJavaScriptInterface).onLCP(2500.0)
        screen.pause()

        val traces = { query("SELECT * FROM apm_web_view_trace WHERE ui_trace_id = ?", "$uiTraceId") }
        waitUntil { traces().isNotEmpty() }
        val trace = traces().single()
        assertEquals("https://example.org/dapp", trace["url"])
        assertEquals("1", trace["is_full_screen"])
        assertEquals("""{"lcp_mus":2500000}""", trace["vitals_json"])
        assertTrue(trace["start_timestamp_micro"]!!.toLong() > 0 && trace["duration_micro"]!!.toLong() > 0)

        val coreSessionId = SessionV3Manager.currentSession!!.id
        noSessionRunning()
        endASession()
        val uiTraces = sentSessions().single { it.getString("id") == coreSessionId }.getJSONObject("apm").getJSONObject("uis").getJSONArray("uil")
        val webViews = (0 until uiTraces.length()).map(uiTraces::getJSONObject).single { it.has("wvl") }.getJSONArray("wvl")
        assertEquals("https://example.org/dapp", webViews.getJSONObject(0).getString("u"))

        // The backend turns WebView traces off: the saved ones go, and the page's listener with them.
        val events = currentTab()!!.apmEvents
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"apm":{"ui":{"webviews":{"enabled":false}}}}"""))
        waitUntil { events !in WebViewDispatchRegistry.listeners }
    }
}
