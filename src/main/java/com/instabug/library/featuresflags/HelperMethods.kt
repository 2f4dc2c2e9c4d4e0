/*
 * Formats a feature flag object as "key", or as "key -> value" when it has a non-empty value.
 */
package com.instabug.library.featuresflags

import org.json.JSONObject

object HelperMethods {

    internal fun JSONObject.formatFeatureFlag(): String {
        return if (optString("value", null).isNullOrEmpty()) "${this["key"]}"
        else "${this["key"]} -> ${this["value"] ?: "null"}"
    }
}
