/*
 * Picks, from a monitoring directory, the span directories whose session id is missing from a
 * given list of cached session ids, and logs the ids it picked.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.MultiSpansSelector
import com.instabug.library.util.extenstions.ExtensionsLogger

internal class IrrelevantSessionsFilter(private val cachedSessionsIds: List<String>): MultiSpansSelector {
    override operator fun invoke(param: Any?): Any {
        // The parameter must be a SessionMonitoringDirectory; any other value makes this cast
        // throw.
        val monitoringDir = param as SessionMonitoringDirectory
        return cachedSessionsIds.let { cachedIds ->
            monitoringDir.listSpansDirectories().filter {
                !cachedIds.contains(it.sessionId)
            }.also { notrelevant ->
                ExtensionsLogger.logDebug("[Monitoring] Deduced irrelevant directories ${notrelevant.map { it.sessionId }}", "IBG-SR")
            }
        }
    }
}
