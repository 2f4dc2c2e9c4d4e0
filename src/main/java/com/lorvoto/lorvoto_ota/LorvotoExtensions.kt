/*
 * Turns a JSONObject into a map, kept in the order keys() gives, where string values are kept and
 * every other value, such as numbers, nested objects or JSON null, becomes null.
 */
package com.lorvoto.lorvoto_ota

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONObject.toMap(): Map<String, String?> {
    val map: MutableMap<String, String?> = LinkedHashMap()
    val keys = keys()
    for (key in keys.asSequence()) {
        val value = get(key)
        map[key] = if (value is String) value else null
    }
    return map
}
