// Stands in for Instabug's early-crash metadata mapper: the crash's id on the backend (from the
// response, else its local id), its error name and message, and its user attributes.
package com.instabug.early_crash.model

import com.instabug.crash.models.CrashMetadata
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject

class CrashMetadataMapper : c {
    override fun map(from: Pair<JSONObject, RequestResponse?>): CrashMetadata? {
        val (json, response) = from
        val error = json.optString("message").takeIf { it.isNotEmpty() }
            ?.let { runCatching { JSONObject(it).optJSONObject("error") }.getOrNull() }
        val serverId = (response?.responseBody as? String)
            ?.let { runCatching { JSONObject(it).optString("id") }.getOrNull() }
            ?.takeIf { it.isNotEmpty() }
        val attributes = json.optJSONObject("state")?.optString("user_attributes")
            ?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { JSONObject(it) }.getOrNull() }
            ?.let { attrs -> attrs.keys().asSequence().associateWith { attrs.optString(it) } }
        return CrashMetadata(
            serverId ?: json.optString("id"),
            error?.optString("name").orEmpty(),
            "Crash",
            error?.optString("message"),
            attributes
        )
    }
}
