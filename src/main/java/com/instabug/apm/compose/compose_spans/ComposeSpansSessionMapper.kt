/*
 * When a session is mapped, replaces the session cache model's composeSpans with whatever the
 * handler returns for that session id, overwriting any earlier value.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.networking.mapping.sessions.SessionMappingListener

class ComposeSpansSessionMapper internal constructor(private val composeSpansHandler: ComposeSpansHandler) : SessionMappingListener {
    override fun onSessionMapping(sessionCacheModel: SessionCacheModel, sessionId: String) {
        sessionCacheModel.composeSpans = composeSpansHandler.getSpans(sessionId)
    }
}
