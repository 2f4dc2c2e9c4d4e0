// Stands in for the Instabug SDK's OkHttp network log: an APM network log timed from its creation to
// its end, with the content lengths and the error of the call; once ended, [sanitizedLog] is the log
// as the sanitizer leaves it (null when the sanitizer drops it).
package com.instabug.library.apmokhttplogger.model

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot

class OkHttpApmNetworkLog : APMNetworkLog(), NetworkLogModel {
    val startTime = System.currentTimeMillis()
    var requestContentLength = -1L
        private set
    var responseContentLength = -1L
        private set
    var errorMessage: String? = null
        private set
    var totalDuration = -1L
        private set
    var isEnded = false
        private set
    var sanitizedLog: APMNetworkLog? = null
        private set

    override fun setRequestContentLength(contentLength: Long) {
        requestContentLength = contentLength
    }

    override fun setResponseContentLength(contentLength: Long) {
        responseContentLength = contentLength
    }

    override fun endLog(e: Exception?, sanitizer: Sanitizer<APMNetworkLog>?) {
        errorMessage = e?.let { it.javaClass.simpleName + ": " + it.message }
        totalDuration = System.currentTimeMillis() - startTime
        isEnded = true
        sanitizedLog = if (sanitizer == null) this else sanitizer.sanitize(this)
    }

    override fun getSnapshot() = NetworkLogSnapshot(url, responseCode)
}
