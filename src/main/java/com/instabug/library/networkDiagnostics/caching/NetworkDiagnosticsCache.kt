/*
 * Loads, saves and clears one stored NetworkDiagnosticsReport; load may yield null.
 */
package com.instabug.library.networkDiagnostics.caching

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsReport

internal interface NetworkDiagnosticsCache {
    fun load(): NetworkDiagnosticsReport?

    fun save(report: NetworkDiagnosticsReport)

    fun clear()
}
