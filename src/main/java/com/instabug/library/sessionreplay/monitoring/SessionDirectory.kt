/*
 * Names a per-session folder after the session id, placed directly inside the sr-monitoring
 * directory.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.Directory

internal class SessionDirectory(
    val sessionId: String,
    parent: SessionMonitoringDirectory
) : Directory(parent, sessionId)
