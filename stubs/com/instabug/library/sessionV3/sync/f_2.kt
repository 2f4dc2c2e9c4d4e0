// Stands in for Instabug's v3 sessions sync job: sends the ended sessions that the batching filter
// lets through and whose features' data is complete (POST /sessions/v3), each with the features' data for it under the feature's key, and
// marks them synced (the features drop their data) once the backend took them.
package com.instabug.library.sessionV3.sync

import com.instabug.library.model.v3Session.m_2
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.sessionV3.di.SessionsServiceLocator
import org.json.JSONArray
import org.json.JSONObject

object f_2 {

    @JvmStatic
    @Synchronized
    fun e() {
        val cache = j_2.a_5.value
        val waiting = cache.d(m_2.READY_FOR_SYNC)
        val batch = SessionsServiceLocator.syncManager.getBatchingFilter().filter(waiting.map { it.id })
        // A session goes once every feature's data for it is complete.
        val readiness = SessionsServiceLocator.featureSessionLazyDataProviders.map { it.isDataReady(batch) }
        val ids = batch.filter { id -> readiness.all { it[id] != false } }
        if (ids.isEmpty()) return
        val controllers = SessionsServiceLocator.featureSessionDataControllers
        val featuresData = controllers.map { it.collectSessionsData(ids) }
        val sessions = JSONArray()
        waiting.filter { it.id in ids }.forEach {
            val session = JSONObject().put("id", it.id).put("st", it.startedAt).put("sd", it.duration)
            featuresData.forEach { data -> data[it.id]?.let { feature -> session.put(feature.featureKey, feature.data) } }
            sessions.put(session)
        }
        val request = Request.Builder().apply {
            endpoint = "/sessions/v3"
            method = "POST"
            requestBody = JSONObject().put("ses", sessions)
        }.build()
        NetworkManager().doRequestOnSameThread(1, request, true, object : Request.Callbacks<RequestResponse, Throwable> {
            override fun onSucceeded(response: RequestResponse?) {
                cache.setState(ids, m_2.SYNCED)
                controllers.forEach { it.dropSessionsData(ids) }
            }

            override fun onFailed(error: Throwable?) {
                cache.setState(ids, m_2.READY_FOR_SYNC)
            }
        })
    }
}
