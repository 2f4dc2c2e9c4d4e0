/*
 * Adds the trace-ID header supplied by the network log wrapper to an outgoing URLConnection
 * request, and reports any exception as a non-fatal rather than passing it to the caller.
 */
package com.instabug.apm.networkinterception.utils

import com.instabug.apm.networkinterception.APMNetworkLogWrapper
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import java.net.URLConnection

object UrlConnectionUtils {

    /**
     * Inject Trace-ID header into the connection request
     */
    @JvmStatic
    fun injectTraceIdHeader(connection: URLConnection, networkLogWrapper: APMNetworkLogWrapper) {
        runCatching {
            // No header is added when the wrapper returns null.
            networkLogWrapper.getTraceIdHeader()?.let {
                connection.addRequestProperty(it.first, it.second)
            }
        }.onFailure {
            NonFatalDiagnostics.reportNonFatal(0, "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\"", it)
        }
    }
}
