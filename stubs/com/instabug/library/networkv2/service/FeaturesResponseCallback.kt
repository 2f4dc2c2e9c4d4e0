// Stands in for the Instabug SDK's handling of the features response: its etag is kept for the next
// request's If-Match, the feature-flag part goes to FeatureFlagsResponseHandler, the custom-trace flags
// to CustomTraceSettings, then the caller's callbacks get the response body (null when the features are
// unchanged, 304).
package com.instabug.library.networkv2.service

import com.instabug.library.Instabug
import com.instabug.library.d_2
import com.instabug.library.diagnostics.customtraces.settings.CustomTraceSettings
import com.instabug.library.featuresflags.configs.FeatureFlagsResponseHandler
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONObject

class FeaturesResponseCallback(
    private val service: FeaturesService,
    private val callbacks: Request.Callbacks<Any?, Throwable>,
) : Request.Callbacks<RequestResponse, Throwable> {

    override fun onSucceeded(response: RequestResponse) {
        if (response.responseCode == 304) return callbacks.onSucceeded(null)
        response.headers?.get("ETag")?.let { SettingsManager.setFeaturesEtag(it) }
        val body = response.responseBody
        try {
            val features = JSONObject(body ?: "{}")
            FeatureFlagsResponseHandler(
                FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider(),
                FeaturesFlagServiceLocator.getFeatureFlagsManager(),
            ).handleFeaturesResponse(features)
            Instabug.getApplicationContext()?.let { d_2().a(it, features) }
            CustomTraceSettings.getInstance().applyFlags(features)
        } catch (e: Exception) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't handle the features response: " + e.message)
            callbacks.onFailed(e)
            return
        }
        callbacks.onSucceeded(body)
    }

    override fun onFailed(error: Throwable) {
        callbacks.onFailed(error)
    }
}
