// Stands in for Instabug's link between a session and one incident recorded in it.
package com.instabug.commons.session

import com.instabug.commons.models.Incident

data class SessionIncident(
    val sessionId: String,
    val incidentId: String?,
    val type: Incident.Type
)
