package com.instabug.library.networkv2

import com.instabug.library.networkv2.request.Request
import org.json.JSONObject

// What the dashboard puts on the backend stand-in, also before the app starts (a test class's setup).
fun dashboard(method: String, endpoint: String, body: JSONObject?): RequestResponse =
    BackendStandIn.get().handle(Request.Builder().apply { this.endpoint = endpoint; this.method = method; requestBody = body }.build())
