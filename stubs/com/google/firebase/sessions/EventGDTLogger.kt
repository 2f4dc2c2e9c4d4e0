// Stands in for Firebase Sessions' event logger (firebase-sessions, not looked up): its step that
// encodes a session event as JSON bytes for the transport.
package com.google.firebase.sessions

import org.json.JSONObject

class EventGDTLogger {
    companion object {
        @JvmStatic
        fun a(logger: EventGDTLogger, event: SessionEvent): ByteArray =
            JSONObject()
                .put("event_type", event.eventType)
                .put("session_id", event.sessionId)
                .put("timestamp_us", event.timestampUs)
                .toString().toByteArray()
    }
}
