/*
 * Tracks whether every session data source reports ready and, when all of them do, notifies the
 * app flow handler.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.common.concurrent.ExecutorErrorLogger
import com.instabug.apm.v3_session_data_readiness.SessionDataListener
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness

import java.util.concurrent.ExecutorService

internal class ReadinessNotifier(
    private val executor: ExecutorService,
    private val handler: AppFlowHandler
) : SessionDataListener {

    private var isReady = false

    override fun onDataReady(readiness: Map<String, SessionDataReadiness>) {
        // runs on the executor and waits for it; a failure is only reported
        runCatching {
            // The caller blocks until the check finishes on the executor.
            executor.submit {
                // all() returns true for an empty map, so no entries counts as ready.
                isReady = readiness.values.all { it.isReady }
                if (isReady) handler.onSessionDataReady()
            }.get()
        }.exceptionOrNull()?.let { error ->
            ExecutorErrorLogger.logExecutionError(error)
        }
    }

    fun isDataReady(): Boolean {
        return isReady
    }

}
