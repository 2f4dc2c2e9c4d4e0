/*
 * Turns an array of key/value objects into one JSON object keyed by each entry's key.
 */
package com.instabug.library.featuresflags.mappers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
internal fun featureFlagsArrayToJson(ffArray: JSONArray): JSONObject {
    val result = JSONObject()
    repeat(ffArray.length()) { i ->
        ffArray.optJSONObject(i).apply {
            // A repeated key keeps its last entry's value, because put replaces the earlier one.
            result.put(optString("key"), optString("value"))
        }
    }
    return result
}
