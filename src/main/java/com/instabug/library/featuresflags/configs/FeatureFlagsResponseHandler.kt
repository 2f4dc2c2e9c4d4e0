/*
 * Applies the feature_flags part of a features response by storing its mode and limit. It then
 * trims the flag cache when the provider reports mode 0 and clears the cache otherwise.
 */
package com.instabug.library.featuresflags.configs

import com.instabug.library.featuresflags.managers.FeatureFlagsManagerApi
import org.json.JSONObject

internal class FeatureFlagsResponseHandler(
    private val featureFlagsConfigsProvider: FeatureFlagsConfigsProvider,
    private val featureFlagsManager: FeatureFlagsManagerApi
) : FeatureFlagsResponseHandlerApi {
    /**
     * Process Features response
     * @param featuresResponse the json
     */
    override fun handleFeaturesResponse(featuresResponse: JSONObject) {
        val featureFlagsConfigObj = featuresResponse.optJSONObject("feature_flags")
        // A missing feature_flags object or a missing mode key both fall back to 2, so such
        // responses lead to a clear.
        val modeApi = featureFlagsConfigObj?.optInt("mode", 2)
            ?: 2
        featureFlagsConfigsProvider.setMode(modeApi)
        featureFlagsConfigsProvider.setLimit(
            featureFlagsConfigObj?.optInt("limit", 200) ?: 200
        )

        if (featureFlagsConfigsProvider.getMode() == 0) {
            featureFlagsManager.init()
        } else {
            featureFlagsManager.clear()
        }
    }
}
