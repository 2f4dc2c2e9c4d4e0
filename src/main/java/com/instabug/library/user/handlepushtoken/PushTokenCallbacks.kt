/*
 * Request callbacks for sending a push notification token. On failure, the error and a message
 * prefix go to an external helper. On success, the response code is logged and then the
 * maintenance task runs, if one was given.
 */
package com.instabug.library.user.handlepushtoken

import com.torriria.wallet.utils.debug.MaintenanceTask
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.util.InstabugSDKLogger

class PushTokenCallbacks(private val taskId: MaintenanceTask?) : Request.Callbacks<RequestResponse, Throwable> {
    override fun onFailed(throwable: Throwable?) {
        val builder = StringBuilder("Push Notification Token failed to send ")
        com.caverock.androidsvg.a_2.C(throwable!!, builder, "IBG-Core")
    }

    override fun onSucceeded(requestResponse: RequestResponse?) {
        InstabugSDKLogger.logMessage("IBG-Core", "Push Notification Token Send successfully " + requestResponse!!.responseCode)
        if (taskId != null) {
            taskId.run()
        }
    }
}
