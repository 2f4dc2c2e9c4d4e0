// Stands in for Instabug APM's app-flow session readiness handler: a core session whose APM session
// still has active flows of this launch is not ready to be synced; the app-flow handler is told when all are.
package com.instabug.apm.appflow

import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.v3_session_data_readiness.SessionDataListener
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness

internal class ApmSessionReadinessHandler(private val handler: AppFlowHandler) : SessionDataListener {
    private val notifier = ReadinessNotifier(AppFlowServiceLocator.executor, handler)

    override fun onDataReady(readiness: Map<String, SessionDataReadiness>) {
        handler.getFlowsForSessions(readiness.keys.toList())?.forEach { readiness[it]?.isReady = false }
        notifier.onDataReady(readiness)
    }
}
