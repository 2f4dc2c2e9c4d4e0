// Stands in for the Instabug SDK's OkHttp event listener, which a host app sets on its OkHttpClient: each
// call's network log is kept for the call (CallNetworkLogRepository) from its start to its end, when it is
// sanitized for OkHttp (OkHttpSanitizerProvider), completed with the network type and carrier and stored in
// APM's network log on the network-log thread (NetworkLogTaskRunner).
package com.instabug.library.apmokhttplogger

import com.instabug.anr.MultiTaskRunnable
import com.instabug.apm.cache.handler.networklog.NetworkLogCacheHandler
import com.instabug.library.apm_network_log_repository.CallNetworkLogRepository
import com.instabug.library.apmokhttplogger.model.OkHttpApmNetworkLog
import com.instabug.library.di.NetworkLogTaskRunner
import com.instabug.library.di.OkHttpSanitizerProvider
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import java.io.IOException

object ApmOkHttpEventListener : EventListener() {
    private val repository = CallNetworkLogRepository { OkHttpSanitizerProvider().get() }
    private val runner = NetworkLogTaskRunner()

    override fun callStart(call: Call) {
        repository.startNetworkLog(call).networkLog.apply {
            url = call.request().url.toString()
            method = call.request().method
        }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        repository.getNetworkLog(call)?.setRequestContentLength(byteCount)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        repository.getNetworkLog(call)?.networkLog?.responseCode = response.code
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        repository.getNetworkLog(call)?.setResponseContentLength(byteCount)
    }

    override fun callEnd(call: Call) = end(call, null)

    override fun callFailed(call: Call, ioe: IOException) = end(call, ioe)

    private fun end(call: Call, error: IOException?) {
        val wrapper = repository.getNetworkLog(call)
        val log = wrapper?.networkLog as? OkHttpApmNetworkLog
        repository.endNetworkLog(call, error)
        if (log?.isEnded != true) return
        runner(Runnable {
            // The log gets the network type and carrier it went over (MultiTaskRunnable 4).
            MultiTaskRunnable(wrapper, 4).run()
            log.sanitizedLog?.let { NetworkLogCacheHandler().insert(it, log.startTime, log.totalDuration, log.errorMessage) }
        })
    }
}
