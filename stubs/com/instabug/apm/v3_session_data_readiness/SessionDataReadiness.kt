// Stands in for Instabug APM's session-data readiness types: whether a feature's data for a core session
// is complete (SessionDataReadiness), the listeners that say so, and the callback interface.
package com.instabug.apm.v3_session_data_readiness

class SessionDataReadiness {
    @Volatile
    var isReady: Boolean = true
}

interface SessionDataListener {
    /** Marks the sessions whose data isn't complete yet as not ready. */
    fun onDataReady(readiness: Map<String, SessionDataReadiness>)
}

interface SessionDataReadinessCallback
