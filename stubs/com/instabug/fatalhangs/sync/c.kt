// Stands in for Instabug's fatal hang syncer: posts each cached hang to the backend
// (POST /crashes/fatal_hangs) and drops it once accepted; stops at the first failure.
package com.instabug.fatalhangs.sync

import com.instabug.commons.logging.logDebug
import com.instabug.fatalhangs.di.a_2
import com.instabug.library.Instabug
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager

class c : FatalHangSyncer {
    override fun startSync() {
        val cache = a_2.a()
        val context = Instabug.getApplicationContext() ?: return
        while (true) {
            val hang = cache.getFatalHang(context) ?: return
            val body = hang.toJson().putOpt("application_token", SettingsManager.getAppToken())
            val request = Request.Builder().apply {
                endpoint = "/crashes/fatal_hangs"
                method = "POST"
                requestBody = body
            }.build()
            var sent = false
            NetworkManager().doRequestOnSameThread(1, request, true, object : Request.Callbacks<RequestResponse, Throwable> {
                override fun onSucceeded(response: RequestResponse?) {
                    sent = true
                }

                override fun onFailed(error: Throwable?) {
                    logDebug("Fatal hang sync failed: ${error?.message}")
                }
            })
            if (!sent) return
            cache.deleteFatalHang(hang.id)
        }
    }
}
