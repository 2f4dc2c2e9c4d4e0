/*
 * Answers readiness for a list of session IDs by giving each ID a fresh SessionDataReadiness that
 * every registered listener may update, then returning each ID's isReady flag. Listeners are
 * weakly held, so one with no other references drops out.
 */
package com.instabug.apm.v3_session_data_readiness

import com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider
import java.util.Collections
import java.util.WeakHashMap

class SessionDataReadinessProvider : FeatureSessionLazyDataProvider {

    val listeners = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<SessionDataListener, Boolean>()))

    fun addListener(listener: SessionDataListener) = listeners.add(listener)

    override fun isDataReady(sessionIds: List<String>): Map<String, Boolean> {
        val result = sessionIds.associateWithTo(mutableMapOf()) { SessionDataReadiness() }
        // Iterating a synchronized set requires holding its lock by hand.
        synchronized(listeners) {
            listeners.forEach { it.onDataReady(result) }
        }
        return result.mapValues { it.value.isReady }
    }
}
