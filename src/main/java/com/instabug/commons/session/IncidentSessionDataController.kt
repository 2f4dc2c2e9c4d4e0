/*
 * Reads stored incidents for the requested sessions and groups each session's incident ids under a
 * short key per incident type. The result is wrapped as IBGSessionData. Every requested session
 * gets an entry, which is empty when the session has no incidents. Dropping sessions removes their
 * stored incidents.
 */
package com.instabug.commons.session

import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.models.Incident
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import org.json.JSONArray
import org.json.JSONObject

internal class IncidentSessionDataController : FeatureSessionDataController {

    companion object {
        val instance = IncidentSessionDataController()
    }

    private fun Incident.Type.alias(): String = when (this) {
        Incident.Type.CRASH -> "f"
        Incident.Type.FATAL_HANG -> "fh"
        Incident.Type.NON_FATAL_ERROR -> "nf"
        Incident.Type.ANR -> "anr"
        Incident.Type.BG_ANR -> "bg_anr"
        Incident.Type.NON_FATAL_NDK_CRASH -> "ndkc"
        Incident.Type.APP_TERMINATION -> "ats"
    }

    override fun collectSessionsData(sessionsIds: List<String>): Map<String, IBGSessionData> {
        val incidentData = CommonsLocator
            .sessionIncidentStore
            .filterSessions(sessionsIds)

        val map = mutableMapOf<String, MutableList<SessionIncident>>()
        for (i in incidentData) {
            map.getOrPut(i.sessionId) { mutableListOf() }.add(i)
        }

        // Incidents with null ids are dropped, so a type whose ids are all null gives an empty
        // list and is skipped below. For example, two CRASH incidents with ids x and y give
        // {\"f\":[\"x\",\"y\"]}.
        val linkedSessions = map.mapValues { (_, incidents) ->
            val map =
                incidents
                    .groupBy { it.type }
                    .mapKeys { (k, _) -> k.alias() }
                    .mapValues { (_, v) -> v.mapNotNull { it.incidentId } }

            // Only incident types that have at least one id are written
            val data = JSONObject()
            for ((k, v) in map) {
                if (v.isNotEmpty()) {
                    data.put(k, JSONArray(v))
                }
            }
            IBGSessionData(data, "cd")
        }

        // Requested sessions with no stored incidents get an empty JSON object, so every requested
        // id appears in the result.
        return sessionsIds.minus(linkedSessions.keys).associateWith {
            IBGSessionData(JSONObject(), "cd")
        }.plus(linkedSessions)
    }

    override fun dropSessionsData(sessionsIds: List<String>) {
        CommonsLocator.sessionIncidentStore.removeSessions(sessionsIds)
    }
}
