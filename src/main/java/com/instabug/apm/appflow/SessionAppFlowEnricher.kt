/*
 * When a session is mapped, fetches that session's app flow entries and caps them at the
 * configured maximum, keeping the newest ones. When entries were dropped, it also records the
 * total and dropped counts on the session's cache model.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.model.AppFlowEntry
import com.instabug.apm.cache.model.AppFlowCacheModel
import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.networking.mapping.sessions.SessionMappingListener

import java.util.Comparator

internal class SessionAppFlowEnricher(
    private val handler: AppFlowHandler,
    private val configurationProvider: AppFlowConfigurationProvider
) : SessionMappingListener {

    override fun onSessionMapping(sessionCacheModel: SessionCacheModel, sessionId: String) {
        val currentSessionAppFlow = handler.getFlowsForSession(sessionId)

        val configuredMaxAppFlowEventsCount = configurationProvider.getMaxAppFlowEventsCount()

        // Sorted newest first before take is applied; at or below the max the full list is kept as
        // is.
        val sessionAppFlow = currentSessionAppFlow
            .takeIf {
                // only when the entries exceed the configured max events count
                it.size > configuredMaxAppFlowEventsCount
            }
            ?.sortedWith(SessionEventComparator())
            ?.take(configuredMaxAppFlowEventsCount)
            ?: currentSessionAppFlow

        val cacheAppFlowModel: AppFlowCacheModel? = sessionCacheModel.appFlowCacheModel

        val sessionEventsCount = sessionAppFlow.size

        val allSessionEventsCount = currentSessionAppFlow.size

        // For example, with 120 entries and a maximum of 100, the newest 100 are kept,
        // allEventsCount becomes 120 and droppedEventsCount 20. Without a cache model the entries
        // are still trimmed, but the counts are not recorded.
        if (cacheAppFlowModel != null && sessionEventsCount < allSessionEventsCount) {
            cacheAppFlowModel.allEventsCount = allSessionEventsCount
            cacheAppFlowModel.droppedEventsCount = allSessionEventsCount - sessionEventsCount
        }

        sessionCacheModel.appFlowEntries = sessionAppFlow
    }

    class SessionEventComparator : Comparator<AppFlowEntry> {
        override fun compare(o1: AppFlowEntry, o2: AppFlowEntry): Int {
            // The arguments are reversed, so larger timestamps sort first.
            return compareValues(o2.timestamp, o1.timestamp)
        }
    }

}
