/*
 * Serves the stored monitoring data of the given sessions to the session layer, and deletes it on
 * request. Both operations match stored data with a filter built from the session ids. Collection
 * runs a fresh SessionAnalyticsAggregator over the matched data, waits for the result, and turns
 * each SessionAnalytics into JSON through the mapper, tagged with "sra".
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.i_2
import com.instabug.library.map.Mapper
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.util.extenstions.e_2
import org.json.JSONObject

internal class MonitoringSessionDataController(
    val dataStore: MonitoringStore,
    dataMapper: MonitoringLogMapper
) : FeatureSessionDataController {
    val dataMapper: Mapper<SessionAnalytics, JSONObject> = dataMapper

    override fun collectSessionsData(sessionsIds: List<String>): Map<String, IBGSessionData> {
        e_2.h("[Monitoring] Collecting session data for sessions $sessionsIds", "IBG-SR")

        val aggregator = SessionAnalyticsAggregator()
        val filter = i_2(sessionsIds)
        // get() blocks the calling thread until the store finishes aggregating; null entries in
        // the result are dropped below.
        val analyticsList = dataStore.aggregateSpans(aggregator, filter).get()

        // If two entries share a sessionId, associateBy keeps the last one, so the map holds at
        // most one item per session.
        return analyticsList
            .filterNotNull()
            .associateBy(
                keySelector = { it.sessionId },
                valueTransform = { IBGSessionData(dataMapper.map(it), "sra") }
            )
    }

    override fun dropSessionsData(sessionsIds: List<String>) {
        e_2.h("[Monitoring] Dropping session data for sessions $sessionsIds", "IBG-SR")

        val filter = i_2(sessionsIds)
        dataStore.deleteSpans(filter)
    }
}
