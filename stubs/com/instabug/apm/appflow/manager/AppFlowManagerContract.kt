// Stands in for Instabug APM's AppFlowManagerContract: what the app-flow manager offers its starter.
package com.instabug.apm.appflow.manager

interface AppFlowManagerContract {
    fun executeSetupTask()
}
