package com.instabug.library.networkDiagnostics.model

/**
 * The counters of this run, and those carried over from a report saved under another app token.
 */
internal data class NetworkDiagnosticsReport(
    val counters: RequestCounters,
    val previous: RequestCounters? = null,
)
