// Stands in for the Instabug SDK's Session Replay log entry: its type (IBG_LOG, NETWORK_LOG,
// USER_STEP, SCREENSHOT) and when it happened.
package com.instabug.library.sessionreplay.model

open class SessionReplayLog(val logType: String, val timestamp: Long = System.currentTimeMillis())
