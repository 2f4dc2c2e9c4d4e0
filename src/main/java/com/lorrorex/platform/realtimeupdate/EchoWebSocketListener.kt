package com.lorrorex.platform.realtimeupdate

import com.lorrorex.platform.data.remote.api.DistributionInfoResponse
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/** Listens on the real-time update socket; once it is open, subscribes to one event for the project's user. */
class EchoWebSocketListener : WebSocketListener() {

    /** Sends the subscription: [event] is the (event name, key) pair. */
    fun handleOpen(
        event: Pair<String, String>,
        webSocket: WebSocket,
        projectData: DistributionInfoResponse.DistributionData.ProjectData,
        userData: DistributionInfoResponse.DistributionData.UserData
    ) {
        val message = JSONObject()
            .put("action", "subscribe")
            .put("event", "${event.first}:${projectData.id}:${userData.id}:${event.second}")
        webSocket.send(message.toString())
    }
}
