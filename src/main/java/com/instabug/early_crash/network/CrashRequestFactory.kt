/*
 * Builds a POST request to the crashes endpoint from a stored crash JSON, or returns null when no
 * app token can be found. The token is read from the JSON, falls back to the SDK settings, and is
 * wrapped in a provider that returns that fixed string. Before the request is built, the JSON's
 * feature flag fields are rewritten for the current flags mode.
 */
package com.instabug.early_crash.network

import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.featuresflags.HelperMethods.formatFeatureFlag
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.mappers.featureFlagsArrayToJson
import com.instabug.library.networkv2.request.AppTokenProvider
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONArray
import org.json.JSONObject

class CrashRequestFactory(
    val settingsManager: SettingsManager
) : ParameterizedFactory<JSONObject, Request?> {
    @Suppress("MagicNumber")
    override fun create(jsonObject: JSONObject): Request? {
        // A missing or non-string application_token makes getString throw. runCatching turns that
        // into null, so the settings token is used instead.
        val appToken = runCatching {
            jsonObject.getString(APP_TOKEN_KEY)
        }.getOrNull() ?: SettingsManager.getAppToken()

        val requestProvider = if (appToken != null) {
            StaticTokenProvider(appToken)
        } else {
            InstabugSDKLogger.b("IBG-CR", "Early crash request factory cannot resolve Instabug SDK app token")
            null
        }

        // The JSON is changed in place, so callers holding the same object see the rewritten
        // flags. Any exception inside the block is swallowed, and the request is still built from
        // whatever state the JSON reached.
        return requestProvider?.let {
            // Adapt the stored feature flags to the currently configured feature flags mode
            runCatching {
                val ffMode = FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider().getMode()
                if (ffMode == 1) {
                    val ff = jsonObject.getJSONArray("ff")
                    jsonObject.put("ff", featureFlagsArrayToJson(ff))
                } else if (ffMode == 0 || ffMode == 2) {
                    // In mode 2, flags move into experiments. With two ff entries and one existing
                    // experiment, experiments ends with three entries and ff is removed. Mode 0
                    // only drops ff, and other modes leave both fields untouched.
                    if (ffMode == 2) {
                        val ff = runCatching { jsonObject.getJSONArray("ff") }.getOrElse { JSONArray() }
                        val experiments = runCatching { jsonObject.getJSONArray("experiments") }.getOrElse { JSONArray() }
                        repeat(ff.length()) {
                            experiments.put(ff.getJSONObject(it).formatFeatureFlag())
                        }
                        jsonObject.put("experiments", experiments)
                    }
                    jsonObject.remove("ff")
                }
            }

            Request.Builder().apply {
                endpoint = "/crashes"
                method = "POST"
                tokenProvider = it
                requestBody = jsonObject
            }.build()
        }
    }

    class StaticTokenProvider(private val token: String) : AppTokenProvider {
        override fun a(): String {
            return token
        }
    }

    companion object {
        private const val APP_TOKEN_KEY = "application_token"
    }
}
