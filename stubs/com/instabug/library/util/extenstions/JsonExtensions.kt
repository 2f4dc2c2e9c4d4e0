// Stands in for the Instabug SDK's JSON extension: a JSONObject as a map of its keys to values.
package com.instabug.library.util.extenstions

import org.json.JSONObject

fun JSONObject.toMap(): Map<String, Any?> =
    keys().asSequence().associateWith { key -> opt(key).takeUnless { it == JSONObject.NULL } }
