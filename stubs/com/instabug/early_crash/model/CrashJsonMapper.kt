// Stands in for Instabug's mapper of a crash to the JSON kept in the early-crash cache and posted
// to the backend as is.
package com.instabug.early_crash.model

import com.instabug.crash.models.Crash
import com.instabug.library.map.Mapper
import com.instabug.library.settings.SettingsManager
import org.json.JSONArray
import org.json.JSONObject

class CrashJsonMapper : Mapper<Crash, JSONObject> {
    override fun map(from: Crash): JSONObject = JSONObject()
        .put("id", from.id)
        .put("title", from.crashMessage?.let { runCatching { JSONObject(it).optJSONObject("error") }.getOrNull() }
            ?.let { "${it.optString("name")}: ${it.optString("message")}" })
        .put("message", from.crashMessage)
        .put("threads_details", from.threadsDetails?.let { JSONArray(it) })
        .put("handled", from.isHandled)
        .put("state", from.state?.toJson()?.let { JSONObject(it) })
        .putOpt("application_token", SettingsManager.getAppToken())
}
