// Stands in for Instabug APM's AppFlowHandler interface: the operations AppFlowHandler2 implements
// (each returns null while app flows are disabled).
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.model.AppFlow

interface AppFlowHandler {
    fun startAppFlow(isBackground: Boolean, name: String, startTime: Long, startTimeMicros: Long): Boolean?
    fun hasActiveFlows(): Boolean?
    fun hasFlowSince(timeStamp: Long, name: String): Boolean?
    fun hasFlow(name: String): Boolean?
    fun hasFlowWithValue(endTime: Int, isCrash: Boolean?): Boolean?
    fun insertFlowAttribute(name: String, key: String, value: String): Boolean?
    fun hasFlowAttribute(name: String, key: String): Boolean?
    fun updateFlowAttribute(name: String, key: String, newValue: String): Boolean?
    fun getFlowCount(name: String): Int?
    fun clearCurrentLaunchFlows()
    fun getFlowsForSession(sessionId: String): List<AppFlow>
    fun getFlowsForSessions(sessionIds: List<String>): List<String>?
    fun onSessionChanged(newSessionId: String, sessionId: String?): Boolean?
    fun startSession(newSession: String): Int?
    fun clear()
    fun isFlowTimedOut(flowStartTime: Long, flowEndTime: Long): Boolean?
    /** Told (by ReadinessNotifier) that the sessions' data is complete; the database handler keeps nothing for it. */
    fun onSessionDataReady() {}
}
