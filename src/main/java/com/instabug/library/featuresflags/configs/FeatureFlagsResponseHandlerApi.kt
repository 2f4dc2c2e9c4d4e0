/*
 * Consumes a features response given as a JSONObject and returns nothing.
 */
package com.instabug.library.featuresflags.configs

import org.json.JSONObject

internal interface FeatureFlagsResponseHandlerApi {
    fun handleFeaturesResponse(featuresResponse: JSONObject)
}
