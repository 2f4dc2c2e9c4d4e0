// Stands in for Instabug APM's session-payload mapping interfaces: a listener fills a session's cache
// model before it is written, a mapper writes its part of the session's JSON.
package com.instabug.apm.networking.mapping.sessions

import com.instabug.apm.cache.model.SessionCacheModel
import org.json.JSONObject

interface SessionMappingListener {
    fun onSessionMapping(sessionCacheModel: SessionCacheModel, sessionId: String)
}

interface SessionMapper {
    fun map(model: SessionCacheModel, sessionJsonObject: JSONObject)
}
