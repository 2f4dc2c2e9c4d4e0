/*
 * Holds one generated trace header: its id, its request time in milliseconds, and the header name
 * and value.
 */
package com.instabug.apm.networkinterception.external_network_trace

public data class ExternalNetworkTraceHeader @JvmOverloads internal constructor(
    val traceId: Long,
    val timestampMillis: Long,
    val headerKey: String = "IBG-TRACE-ID",
    val headerValue: String
)
