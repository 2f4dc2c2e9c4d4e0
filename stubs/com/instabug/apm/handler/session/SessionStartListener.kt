// Stands in for Instabug APM's SessionStartListener: told when a new APM session starts, with the one
// before it (null for the first).
package com.instabug.apm.handler.session

import com.instabug.library.model.common.Session

interface SessionStartListener {
    fun onNewSessionStarted(runningSession: Session, session: Session?)
}
