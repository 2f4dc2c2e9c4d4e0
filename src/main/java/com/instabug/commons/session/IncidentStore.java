package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import java.util.List;
import java.util.Map;

/**
 * Contract for incident storage keyed by session ID and incident type. removeIncident takes no
 * incident ID, so one call targets a session and type pair rather than a single incident.
 * mapSessionIncidents returns nested maps from session ID to incident ID to type.
 */
public interface IncidentStore {

    //region incidents creation

    /**
     * Stores the given incident.
     *
     * @param incident The incident to be stored.
     */
    void saveIncident(Incident incident);

    /**
     * Inserts a new incident with the specified session ID, incident ID, and type.
     *
     * @param sessionId    The session identifier.
     * @param incidentId   The incident identifier.
     * @param incidentType The type of the incident.
     */
    void insertIncident(String sessionId, String incidentId, Incident.Type incidentType);

    //end region

    //region incidents removal

    /**
     * Removes an incident associated with the given session ID and incident type.
     *
     * @param sessionId    The session identifier.
     * @param incidentType The type of the incident.
     */
    void removeIncident(String sessionId, Incident.Type incidentType);

    //end region

    //region incidents mapping

    /**
     * Maps incidents for a list of session IDs, returning a map where each session ID is associated with
     * a map of incident IDs and their types.
     *
     * @param sessionIds A list of session identifiers.
     * @return A map with session IDs as keys and maps of incident IDs to their types as values.
     */
    Map<String, Map<String, Incident.Type>> mapSessionIncidents(List<String> sessionIds);

    //end region

}
