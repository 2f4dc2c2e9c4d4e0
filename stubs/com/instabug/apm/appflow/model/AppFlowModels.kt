// Stands in for Instabug APM's app-flow models (com.instabug.apm.appflow.model), written from their
// callers: the store, its mappers and the use cases.
package com.instabug.apm.appflow.model

/** A flow row to insert into apm_flow. */
data class AppFlowInsertionModel(
    val name: String,
    val appLaunchId: String,
    val sessionId: String?,
    val coreSessionId: String?,
    val startTimeStampMicros: Long,
    val startTimeMicros: Long,
    val isBackground: Boolean
)

/** An attribute row to insert into apm_flow_attribute. */
data class AttributeInsertionModel(val flowId: Long, val key: String, val value: String)

/** A stored flow with its attributes, as read back for a session. */
data class AppFlow(
    val id: Long,
    val name: String?,
    val timestamp: Long,
    val startTimeMicros: Long,
    val endTimeMicros: Long?,
    val endReason: Int,
    val firstCoreSessionId: String?,
    val isBackground: Boolean?,
    val isEnded: Boolean,
    val attributes: Map<String, String>
)

/** An attribute set on (or removed from, with a null value) the flow [name]. */
data class FlowAttribute(val name: String?, val key: String?, val value: String?)
