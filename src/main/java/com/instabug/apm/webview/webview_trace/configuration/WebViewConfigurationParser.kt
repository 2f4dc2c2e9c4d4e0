/*
 * Reads the ui.webviews section of the APM configuration JSON and writes its values into the
 * WebViewTraceConfigurations it was given. When the section is missing, an error is logged and the
 * stored settings are reset. When the section says disabled, the settings are reset right after
 * the enabled flag is written. Exceptions thrown while applying values are caught inside parse.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ConfigurationParser
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.logger.internal.InternalLogger
import org.json.JSONObject

internal class WebViewConfigurationParser(
    private val configurationProvider: WebViewTraceConfigurations
) : ConfigurationParser {

    override fun parse(jsonObject: JSONObject) {
        jsonObject.optJSONObject("ui")
            ?.optJSONObject("webviews")
            ?.let { webViewsJsonObject ->
                runCatching {
                    applyWebViewsConfig(webViewsJsonObject)
                }.onFailure {
                    com.caverock.androidsvg.a_2.B(null, it, 0, it, "IBG-Core", it)
                }
            } ?: run {
            ApmServiceLocator.getApmLogger()
            InternalLogger.logSDKError("Can't parse WebViews configurations, object is null.")
            reset()
        }
    }


    fun applyWebViewsConfig(webViewsObject: JSONObject) {
        // A missing "enabled" key counts as disabled, which takes the reset branch below.
        val enabled = webViewsObject.optBoolean("enabled", false)
        configurationProvider.setFeatureEnabled(enabled)

        // Limits are written only when enabled. Disabling calls reset, which clears every stored
        // setting, including the enabled flag just written above.
        if (enabled) {
            configurationProvider.setRequestLimit(webViewsObject.optInt("limit_per_request", 200))
            configurationProvider.setStoreLimit(webViewsObject.optInt("store_limit", 1_000))
            configurationProvider.setMaxCallbackThresholdMs(
                webViewsObject.optInt("max_callback_threshold_ms", 2_000)
            )
            configurationProvider.setPartialViewEnabled(
                webViewsObject.optBoolean("partial_enabled", false)
            )
            configurationProvider.setPartialViewPercentage(
                webViewsObject.optDouble("partial_percentage", 0.75).toFloat()
            )
        } else {
            reset()
        }
    }

    override fun reset() {
        configurationProvider.reset()
    }
}
