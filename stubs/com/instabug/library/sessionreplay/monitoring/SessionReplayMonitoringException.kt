// Stands in for the Instabug SDK's Session Replay monitoring error (a failed frame encoding, ...).
package com.instabug.library.sessionreplay.monitoring

class SessionReplayMonitoringException(cause: Throwable?) : Exception(cause)
