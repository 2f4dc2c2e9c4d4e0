/*
 * Builds the compose-span configuration and the WebView-trace store directly over APM's shared
 * preferences. It then feeds their parsers backend JSON, one object after another. After each
 * parse, the tests read back which values were applied and which fell back to defaults. Each
 * handler or parser writes into the object it wraps, so the assertions read that same object.
 */
package com.instabug.apm

import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationHandler
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationImpl
import com.instabug.apm.configuration.DefaultPreferencesPropertyFactory
import com.instabug.apm.configuration.ResettablePreferencesPropertyFactory
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.webview.webview_trace.configuration.WebViewConfigurationParser
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigStore
import com.instabug.library.util.LimitConstraintsApplierImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The backend's compose-span and WebView-trace settings as APM keeps them.
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    @Test
    fun composeSettingsAreAppliedAndADisabledOrMissingObjectResetsThem() {
        val preferences = ApmServiceLocator.getSharedPreferencesWrapper()!!
        // Two property factories over the same preferences are passed in, one default and one
        // resettable.
        val configurations = ComposeConfigurationImpl(
            ApmServiceLocator.getApmConfig(), LimitConstraintsApplierImpl(),
            DefaultPreferencesPropertyFactory(preferences), ResettablePreferencesPropertyFactory(preferences)
        )
        val handler = ComposeConfigurationHandler(configurations)

        // Both limits given in the object are applied as they stand.
        handler.parse(JSONObject("""{"composables":{"enabled":true,"limit_per_request":50,"store_limit":300}}"""))
        assertTrue(configurations.isFeatureEnabled())
        assertEquals(50, configurations.getRequestLimit())
        assertEquals(300, configurations.getStoreLimit())

        // custom_ibg_compose_layout_enabled false turns the feature off even though enabled is
        // true, and the request limit, left out here, reads 200.
        handler.parse(JSONObject("""{"composables":{"enabled":true,"custom_ibg_compose_layout_enabled":false}}"""))
        assertFalse(configurations.isFeatureEnabled())
        assertEquals(200, configurations.getRequestLimit())

        handler.parse(JSONObject("""{"composables":{"enabled":true}}"""))
        // isFeatureEnabled also follows APM's own switch, so it reads false while APM is off, even
        // after enabled true was parsed.
        APM.setEnabled(false)
        assertFalse(configurations.isFeatureEnabled())
        APM.setEnabled(true)
        // An object with no composables turns the feature off and puts the store limit back to
        // 1000.
        handler.parse(JSONObject("{}"))
        assertFalse(configurations.isFeatureEnabled())
        assertEquals(1000, configurations.getStoreLimit())
    }

    @Test
    fun webViewSettingsAreAppliedAndAMissingObjectResetsThem() {
        val store = WebViewTraceConfigStore(
            ApmServiceLocator.getApmConfig(), LimitConstraintsApplierImpl(), ApmServiceLocator.getDefaultPreferencesPropertyFactory()!!
        )
        val parser = WebViewConfigurationParser(store)

        // The request limit and callback threshold are absent from this JSON, so 200 and 2000 are
        // the values the store reports without them.
        parser.parse(JSONObject("""{"ui":{"webviews":{"enabled":true,"partial_enabled":true,"partial_percentage":0.5,"store_limit":10}}}"""))
        assertTrue(store.isWebViewTraceEnabled())
        assertTrue(store.isPartialViewEnabled())
        assertEquals(0.5f, store.getPartialViewPercentage2())
        assertEquals(10, store.getStoreLimit())
        assertEquals(200, store.getRequestLimit())
        assertEquals(2000, store.getMaxCallbackThresholdMs2())

        // A ui object without webviews resets all four values: off, partial off, 0.75 and 1000.
        parser.parse(JSONObject("""{"ui":{}}"""))
        assertFalse(store.isWebViewTraceEnabled())
        assertFalse(store.isPartialViewEnabled())
        assertEquals(0.75f, store.getPartialViewPercentage2())
        assertEquals(1000, store.getStoreLimit())
    }
}
