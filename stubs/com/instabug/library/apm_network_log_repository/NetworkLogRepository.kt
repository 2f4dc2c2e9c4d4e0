// Stands in for the Instabug SDK's network-log repository contract: the network log kept for each
// OkHttp call while it runs.
package com.instabug.library.apm_network_log_repository

import com.instabug.library.apmokhttplogger.model.OkHttpNetworkLog
import okhttp3.Call

internal interface NetworkLogRepository {
    fun getNetworkLog(call: Call): OkHttpNetworkLog?

    fun startNetworkLog(call: Call): OkHttpNetworkLog

    fun endNetworkLog(call: Call, e: Exception?)
}
