// Stands in for Instabug APM's network-log stores (the primary and the dangling one): the database
// access their cleanup (MultiTaskRunnable case 2) runs its deletes through, and the store of an ended
// request's log, for the running APM session (dangling while there is none) when APM is on.
package com.instabug.apm.cache.handler.networklog

import android.content.ContentValues
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.model.APMNetworkLog
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import java.util.concurrent.TimeUnit

class NetworkLogCacheHandler {
    @JvmField
    val databaseManager: DatabaseManager? = ApmServiceLocator.getDatabaseManager()

    /** Stores [log], started at [startTime] (ms) and lasting [durationMillis], failed with [errorMessage] when it did. */
    fun insert(log: APMNetworkLog, startTime: Long, durationMillis: Long, errorMessage: String?) {
        if (!ApmServiceLocator.getApmConfig().isApmEnabled()) return
        val db = databaseManager?.openDatabase() ?: return
        val sessionId = ApmServiceLocator.getSessionHandler().currentSession()?.id
        db.insert(if (sessionId == null) "dangling_apm_network_log" else "apm_network_log", ContentValues().apply {
            sessionId?.let { put("session_id", it) }
            put("url", log.url)
            put("method", log.method)
            put("start_time", TimeUnit.MILLISECONDS.toMicros(startTime))
            put("duration", TimeUnit.MILLISECONDS.toMicros(durationMillis))
            put("response_code", log.responseCode)
            put("error_message", errorMessage)
            put("radio", log.getRadio())
            put("carrier", log.getCarrier())
        })
    }
}
