/*
 * Keeps one shared OkHttpNetworkLog per OkHttp Call, with a count of the callers using it, so
 * several callers can start and end logging of the same call. startNetworkLog creates the log or
 * raises the count. endNetworkLog lowers the count, and when the last caller ends it finalizes the
 * log with the current sanitizer and drops the entry. Every access locks callLogs, so the map and
 * the counts change under one monitor.
 */
package com.instabug.library.apm_network_log_repository

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.apmokhttplogger.model.OkHttpNetworkLog
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import okhttp3.Call
import java.util.WeakHashMap

internal class CallNetworkLogRepository(private val sanitizerProvider: () -> Sanitizer<APMNetworkLog>?) :
    NetworkLogRepository {

    /**
     * Weak keys let an entry disappear once its Call is no longer referenced elsewhere, even if
     * endNetworkLog is never reached.
     */
    private val callLogs: WeakHashMap<Call, RefCountedNetworkLog> = WeakHashMap<Call, RefCountedNetworkLog>()
    override fun getNetworkLog(call: Call): OkHttpNetworkLog? = synchronized(callLogs) {
        callLogs[call]?.networkLog
    }

    override fun startNetworkLog(call: Call): OkHttpNetworkLog {
        synchronized(callLogs) {
            // A second start on the same call returns the existing log with the count at 2, so two
            // ends are needed to finish it.
            callLogs[call]?.let {
                it.callerCount++
                it.networkLog?.let { log ->
                    return log
                }
            }

            return OkHttpNetworkLog().also {
                callLogs[call] = RefCountedNetworkLog(it)
            }
        }
    }

    override fun endNetworkLog(call: Call, e: Exception?) {
        synchronized(callLogs) {
            val refCountedLog = callLogs[call]
            if (refCountedLog == null) {
                val message = "Ending NetworkLog without starting it"
                NonFatalDiagnostics.reportNonFatal(
                    0,
                    message,
                    IllegalStateException(message)
                )
                return
            }

            // For example, a count of 2 drops to 1 and the log stays open; the next end sees 1,
            // finalizes the log and removes it.
            if (refCountedLog.callerCount > 1) {
                refCountedLog.callerCount--
            } else if (refCountedLog.callerCount == 1) {
                refCountedLog.networkLog.endLog(e, sanitizerProvider())
                callLogs.remove(call)
            } else {
                val message = "Illegal NetworkLog callers count: ${refCountedLog.callerCount}"
                NonFatalDiagnostics.reportNonFatal(
                    0,
                    message,
                    IllegalStateException(message)
                )
            }
        }
    }

    fun getNetworkLogSnapshot(call: Call) =
        synchronized(callLogs) {
            callLogs[call]?.networkLog?.getSnapshot()
        }
}
