// Stands in for the crash side's shared sending step: posts one JSON body to the backend on the
// calling thread and tells whether it was accepted.
package com.instabug.commons.utils

import com.instabug.commons.logging.logDebug
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager
import org.json.JSONObject

fun postNow(endpoint: String, body: JSONObject): Boolean {
    val request = Request.Builder().apply {
        this.endpoint = endpoint
        method = "POST"
        requestBody = body.putOpt("application_token", SettingsManager.getAppToken())
    }.build()
    var sent = false
    NetworkManager().doRequestOnSameThread(1, request, true, object : Request.Callbacks<RequestResponse, Throwable> {
        override fun onSucceeded(response: RequestResponse?) {
            sent = true
        }

        override fun onFailed(error: Throwable?) {
            logDebug("Sending to $endpoint failed: ${error?.message}")
        }
    })
    return sent
}
