// Stands in for Firebase Sessions' session event (firebase-sessions, not looked up).
package com.google.firebase.sessions

data class SessionEvent(val eventType: String, val sessionId: String, val timestampUs: Long)
