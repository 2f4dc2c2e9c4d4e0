// Stands in for Instabug APM's AppFlowStore interface: the operations AppFlowDatabaseStore implements
// over apm_flow and apm_flow_attribute.
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.model.AppFlow
import com.instabug.apm.appflow.model.AppFlowInsertionModel

interface AppFlowStore {
    fun insertAppFlow(insertionModel: AppFlowInsertionModel): Long
    fun endAppFlowWithReason(name: String, appLaunchId: String): Int
    fun endAppFlowWithDuration(duration: Long, name: String, appLaunchId: String): Int
    fun endAbandonedActiveFlows(appLaunchId: String): Int
    fun dropDanglingFlows(launchId: String): Int
    fun setActiveFlowsBackgroundState(appLaunchId: String): Int
    fun setActiveFlowsCoreSessionId(coreSessionId: String, appLaunchId: String): Int
    fun setActiveFlowsEndReason(endReason: Int, isBackground: Boolean?, appLaunchId: String): Int
    fun migrateAppFlows(newSession: String, appLaunchId: String): Int
    fun trimAppFlows(max_count: Int, sessionId: String): Int
    fun trimOtherSessionFlows(max_count: Int, sessionId: String): Int
    fun retrieveAppFlows(sessionId: String): List<AppFlow>
    fun clear()
    fun getAppFlowsCount(sessionId: String): Int
    fun addAppFlowAttribute(name: String, key: String, value: String, appLaunchId: String): Long
    fun getAttributeCount(name: String, appLaunchId: String): Int
    fun removeAppFlowAttribute(name: String, key: String, appLaunchId: String): Int
    fun updateAppFlowAttribute(name: String, key: String, newValue: String, appLaunchId: String): Int
    fun getUnreadyCoreSessionIds(launchId: String, sessionIds: List<String>): ArrayList<String>
}
