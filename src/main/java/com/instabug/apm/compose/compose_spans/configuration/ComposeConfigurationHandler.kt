/*
 * Reads the "composables" block of a remote configuration into the stored compose settings. When
 * the block is missing, or its "enabled" flag is false, every stored setting is reset. When it is
 * enabled, the layout flag and both limits are written, with defaults for any key the block lacks.
 * Any throwable raised while parsing is caught and passed to a handler call.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ConfigurationParser
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.logger.internal.InternalLogger
import org.json.JSONObject

internal class ComposeConfigurationHandler(
    composeConfigurationProvider: ComposeConfigurationImpl
) : ConfigurationParser {

    private val provider: ComposeConfiguration = composeConfigurationProvider

    override fun parse(jsonObject: JSONObject) {
        try {
            // has() is true even when the value is not an object; parseComposables then finds no
            // object and leaves the stored settings unchanged.
            if (jsonObject.has("composables")) {
                parseComposables(jsonObject)
            } else {
                ApmServiceLocator.getApmLogger()
                InternalLogger.logDebug(
                    "Can't parse compose spans configurations, object is null."
                )
                reset()
            }
        } catch (e: Throwable) {
            com.caverock.androidsvg.a_2.B(null, e, 0, e, "IBG-Core", e)
        }
    }

    fun parseComposables(
        jsonObject: JSONObject
    ) {
        jsonObject.optJSONObject("composables")?.let { configs ->
            val enabled = configs.optBoolean("enabled", false)
            provider.setFeatureEnabled(enabled)
            if (!enabled) {
                // This clears the stored enabled flag written just above, as well as the layout
                // flag and both limits.
                reset()
            } else {
                provider.setCustomLayoutEnabled(
                    configs.optBoolean("custom_ibg_compose_layout_enabled", true)
                )
                // These defaults of 200 and 1000 are the same values the configuration class uses
                // when nothing is stored.
                provider.setRequestLimit(configs.optInt("limit_per_request", 200))
                provider.setStoreLimit(configs.optInt("store_limit", 1000))
            }
        }
    }

    override fun reset() {
        provider.reset()
    }
}
