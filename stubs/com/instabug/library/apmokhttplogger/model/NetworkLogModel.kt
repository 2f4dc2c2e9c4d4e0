// Stands in for the Instabug SDK's OkHttp network-log contract: what the OkHttp logger records of a
// call, and how the log is ended.
package com.instabug.library.apmokhttplogger.model

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot

interface NetworkLogModel {
    fun setRequestContentLength(contentLength: Long)

    fun setResponseContentLength(contentLength: Long)

    /** Ends the log with the call's error (null when it succeeded) and runs it through the sanitizer. */
    fun endLog(e: Exception?, sanitizer: Sanitizer<APMNetworkLog>?)

    fun getSnapshot(): NetworkLogSnapshot
}
