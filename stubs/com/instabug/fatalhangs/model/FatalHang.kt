// Stands in for Instabug's fatal hang model: the main thread blocked longer than the sensitivity,
// with the threads' stacks at that moment and the app state.
package com.instabug.fatalhangs.model

import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.model.State
import org.json.JSONObject

class FatalHang(
    val id: String,
    val mainThreadData: String,
    val restOfThreadsData: String,
    val lastActivity: String?,
    val metadata: IncidentMetadata
) {
    var state: State? = null

    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("uuid", metadata.uuid)
        .put("main_thread_details", JSONObject(mainThreadData))
        .put("threads_details", org.json.JSONArray(restOfThreadsData))
        .putOpt("activity_name", lastActivity)
        .putOpt("state", state?.toJson()?.let { JSONObject(it) })

    companion object {
        fun fromJson(json: JSONObject) = FatalHang(
            json.getString("id"),
            json.getJSONObject("main_thread_details").toString(),
            json.getJSONArray("threads_details").toString(),
            json.optString("activity_name").takeIf { it.isNotEmpty() },
            IncidentMetadata(json.getString("uuid"))
        )
    }
}
