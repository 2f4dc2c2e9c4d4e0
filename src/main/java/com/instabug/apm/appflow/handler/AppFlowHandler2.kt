/*
 * Records app flows for the current app launch in a database store, with most operations gated on
 * the configuration's enabled flag. Each method forwards to one store call scoped by the launch
 * span ID and turns the numeric result into a Boolean or a count; when disabled, these return null
 * without touching the store. Session changes update per-session flow counts in session metadata,
 * trim stored flows to the configured limits, and move active flows onto the new session.
 */
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.appflow.model.AppFlowInsertionModel
import com.instabug.apm.cache.handler.session.SessionCacheHandler
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.AppLaunchIDProvider

internal class AppFlowHandler2(
    private val cacheHandler: AppFlowDatabaseStore,
    private val sessionMetaDataCacheHandler: SessionCacheHandler,
    private val sessionHandler: SessionHandler,
    private val configurations: AppFlowConfigurationProvider,
    private val logger: InternalLogger
) : AppFlowHandler {

    // App launch span ID, resolved once on first use
    private val spanIdLazy: Lazy<String> = lazy { AppLaunchIDProvider.spanID }

    // Span ID of the current app launch
    val appLaunchId: String
        get() = spanIdLazy.value

    override fun startAppFlow(
        isBackground: Boolean,
        name: String,
        startTime: Long,
        startTimeMicros: Long
    ): Boolean? =
        if (configurations.isEnabled) {
            // A result of -1 is treated as a failed insert and any other value as a started flow;
            // the flow is tagged with the launch ID, the cached APM session ID (null when no
            // session is cached) and the core session ID.
            cacheHandler.insertAppFlow(
                insertionModel = AppFlowInsertionModel(
                    name,
                    appLaunchId,
                    sessionHandler.currentSessionCache?.sessionId,
                    sessionHandler.currentCoreSessionId,
                    startTime,
                    startTimeMicros,
                    isBackground
                ),
            ) != -1L
        } else {
            // Null rather than false lets callers tell a disabled feature apart from a failed
            // operation; the other methods follow the same convention.
            null
        }

    override fun hasActiveFlows(): Boolean? {
        return if (configurations.isEnabled) {
            // True only when the store reports at least one updated row for this launch; zero
            // gives false.
            cacheHandler.setActiveFlowsBackgroundState(
                appLaunchId = appLaunchId
            ) > 0
        } else {
            null
        }
    }

    override fun hasFlowSince(timeStamp: Long, name: String): Boolean? {
        return if (configurations.isEnabled) {
            // The timestamp and name go to the store's duration-ending call, and any positive
            // affected-row count counts as success.
            cacheHandler.endAppFlowWithDuration(
                timeStamp,
                name,
                appLaunchId,
            ) > 0
        } else {
            null
        }
    }

    override fun hasFlow(name: String): Boolean? {
        return if (configurations.isEnabled) {
            // Ends the named flow within this launch through the store's reason-based call; zero
            // affected rows gives false.
            cacheHandler.endAppFlowWithReason(
                name,
                appLaunchId,
            ) > 0
        } else {
            null
        }
    }

    override fun hasFlowWithValue(endTime: Int, isCrash: Boolean?): Boolean? {
        return if (configurations.isEnabled) {
            // endTime is handed to the store as the end reason and isCrash as the background flag,
            // both applied to this launch's active flows as the store call names them.
            cacheHandler.setActiveFlowsEndReason(
                endReason = endTime,
                isBackground = isCrash,
                appLaunchId = appLaunchId
            ) > 0
        } else {
            null
        }
    }

    override fun insertFlowAttribute(name: String, key: String, value: String): Boolean? {
        return if (configurations.isEnabled) {
            // Adding an attribute uses the same -1 check as starting a flow, not the affected-row
            // count that removal and update use.
            cacheHandler.addAppFlowAttribute(
                name,
                key,
                value,
                appLaunchId,
            ) != -1L
        } else {
            null
        }
    }

    override fun hasFlowAttribute(name: String, key: String): Boolean? {
        return if (configurations.isEnabled) {
            // True when at least one attribute row for this flow and key was removed in this
            // launch.
            cacheHandler.removeAppFlowAttribute(
                name,
                key,
                appLaunchId,
            ) > 0
        } else {
            null
        }
    }

    override fun updateFlowAttribute(name: String, key: String, newValue: String): Boolean? {
        return if (configurations.isEnabled) {
            cacheHandler.updateAppFlowAttribute(
                name,
                key,
                newValue,
                appLaunchId,
            ) > 0
        } else {
            null
        }
    }

    override fun getFlowCount(name: String): Int? {
        return if (configurations.isEnabled) {
            // The store's attribute count is returned unchanged, so zero means none found and null
            // means the feature is disabled.
            cacheHandler.getAttributeCount(
                name,
                appLaunchId
            )
        } else {
            null
        }
    }

    override fun clearCurrentLaunchFlows() {
        if (configurations.isEnabled) {
            // Nothing is dropped while disabled, and callers get no count of the flows removed.
            cacheHandler.dropDanglingFlows(appLaunchId)
        }
    }

    /**
     * This read does not check the enabled flag, so stored flows can still be fetched when the
     * feature is off.
     */
    override fun getFlowsForSession(sessionId: String) = cacheHandler.retrieveAppFlows(sessionId)

    override fun getFlowsForSessions(sessionIds: List<String>): List<String>? {
        return if (configurations.isEnabled) {
            // Filters the given session IDs through the store for this launch and returns whatever
            // list the store reports.
            cacheHandler.getUnreadyCoreSessionIds(appLaunchId, sessionIds)
        } else {
            null
        }
    }

    override fun onSessionChanged(newSessionId: String, sessionId: String?): Boolean? {
        var isExecuted: Boolean? = null
        if (configurations.isEnabled) {

            // An explicit sessionId takes precedence; otherwise one is resolved from newSessionId,
            // and a null result skips all three steps and returns false.
            val resolvedSessionId = sessionId ?: sessionHandler.resolveSessionId(newSessionId)

            isExecuted = resolvedSessionId?.let {
                // Scenario 1 : Count and update current session flows count
                val activeFlowsCount = cacheHandler.getAppFlowsCount(it)
                // The flow count is saved into session metadata before trimming, so it reflects
                // the total prior to any flows being dropped.
                sessionMetaDataCacheHandler.updateFlowCount(activeFlowsCount, it)

                // Scenario 2 : Cleanup oldest flows from the current session
                cacheHandler.trimAppFlows(max_count = configurations.maxFlowsPerSession, sessionId = it)
                    .takeIf { droppedCount ->
                        droppedCount > 0
                    }?.also { droppedCount ->
                        val droppedFlowsCountTextFormat = "Flows dropped count: %R"
                        // Only a positive drop count is recorded and logged; if the store reports
                        // 2 dropped, the metadata gets 2 and the log reads "Flows dropped count:
                        // 2".
                        sessionMetaDataCacheHandler.updateDroppedCount(droppedCount, it)
                        logger.log(droppedFlowsCountTextFormat.replace("%R", droppedCount.toString()))
                    }

                // Scenario 3 : Limit flows stored for other sessions
                cacheHandler.trimOtherSessionFlows(
                    max_count = configurations.maxOtherFlows,
                    sessionId = newSessionId
                )

                // Other sessions are trimmed against newSessionId, not the resolved ID, and that
                // trim's result does not affect the returned true.
                true
            } ?: false
        }
        return isExecuted
    }

    override fun startSession(newSession: String): Int? {
        var params: Int? = null
        if (configurations.isEnabled) {

            // Save the old core session id to be used later to update flows active flows state
            val oldCoreSessionId = sessionHandler.currentCoreSessionId

            // Mark all active flows with the old core session id
            oldCoreSessionId?.let {
                // This runs before migration so flows that are still active keep the core session
                // they ran under; with no current core session the step is skipped.
                cacheHandler.setActiveFlowsCoreSessionId(
                    coreSessionId = oldCoreSessionId,
                    appLaunchId = appLaunchId
                )
            }

            // Update all flows with the new session id
            params = cacheHandler.migrateAppFlows(
                newSession = newSession,
                appLaunchId = appLaunchId,
            )
        }
        // The store's migration result, or null when disabled.
        return params
    }

    override fun clear() {
        // The store is cleared even when the feature is disabled.
        cacheHandler.clear()
    }

    override fun isFlowTimedOut(flowStartTime: Long, flowEndTime: Long): Boolean? {
        var params: Boolean? = null
        if (configurations.isEnabled) {

            // The elapsed time must strictly exceed the timeout: with start 1000 and timeout 500,
            // end 1500 gives false and end 1501 gives true, which also ends this launch's
            // abandoned active flows.
            params = (flowEndTime - flowStartTime) > configurations.timeout
            if (params) {
                cacheHandler.endAbandonedActiveFlows(appLaunchId)
            }

        }
        return params
    }
}
