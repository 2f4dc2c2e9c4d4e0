// Stands in for Instabug APM's compose-span interfaces and small parts (com.instabug.apm.compose.compose_spans):
// the repository that records span events, the tracker that starts recording, the listener factory, the
// configuration, the handler and cache-handler interfaces, the cursor parser and the session JSON mapper.
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent

interface ComposeSpansRepository {
    fun record(event: ComposeSpanEvent)
}

interface ComposeSpansTracker {
    fun start()
}

class ComposeSpansListenerFactory(private val repository: ComposeSpansRepository) {
    fun create(): ComposeEventListener = ComposeSpansEventListener(repository)
}
