package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import java.util.List;

/**
 * Contract for linking incidents to sessions: adding entries, removing sessions, filtering session
 * IDs, registering SessionIncident listeners and setting per-session incident counts by type.
 */
public interface SessionIncidentStore {

    // region Session & Incident Operations

    /**
     * Adds an incident to a session.
     *
     * @param sessionId    The session identifier.
     * @param incidentId   The incident identifier.
     * @param incidentType The type of the incident.
     */
    void addIncident(String sessionId, String incidentId, Incident.Type incidentType);

    /**
     * Removes a list of sessions by their IDs.
     *
     * @param sessionIds A list of session identifiers to be removed.
     */
    void removeSessions(List<String> sessionIds);

    /**
     * Filters the given session IDs.
     *
     * @param sessionIds A list of session identifiers to filter.
     * @return The incidents recorded for those sessions.
     */
    List<SessionIncident> filterSessions(List<String> sessionIds);

    // endregion

    // region Listener Management

    /**
     * Registers the given listener.
     *
     * @param listener The SessionIncident listener to be registered.
     */
    void registerListener(SessionIncident listener);

    // endregion

    // region Count Management
    void updateIncidentCount(String sessionId, Incident.Type incidentType, int count);

    // endregion
}
