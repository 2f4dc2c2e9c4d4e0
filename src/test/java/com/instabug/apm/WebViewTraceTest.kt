package com.instabug.apm

import android.webkit.WebView
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceHandler
import com.instabug.apm.webview.dispatch.WebViewDispatchRegistry
import com.instabug.library.core.plugin.PluginRegistry
import com.torriria.wallet.page.browser.tools.BrowserTab
import com.torriria.wallet.page.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// WebView traces (A8): a WebView attached while a screen shows is followed for the screen's UI trace; a
// page with JavaScript on gets the vitals interface its script reports to, one without gets none.
@RunWith(RobolectricTestRunner::class)
class WebViewTraceTest {

    @Test
    fun aBrowserPageGetsTheVitalsInterfaceAndAPageWithoutJavaScriptNone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uiTraces = PluginRegistry.getPlugin(APMPlugin::class.java)!!.uiTraceCallbacks!!.delegates["MainActivity"] as AutomaticUiTraceHandler
        waitUntil { (uiTraces.currentTrace?.id ?: -1L) != -1L }

        val page = BrowserTab(activity).webView
        WebViewDispatchRegistry.onWebViewAttached(page)
        assertNotNull(shadowOf(page).getJavascriptInterface("IBGVitals"))

        val plain = WebView(activity)
        WebViewDispatchRegistry.onWebViewAttached(plain)
        assertNull(shadowOf(plain).getJavascriptInterface("IBGVitals"))
    }
}
