// Stands in for Instabug APM's TimestampProviderMillis: the current wall-clock time in milliseconds.
package com.instabug.apm.networkinterception.external_network_trace

fun interface TimestampProviderMillis {
    operator fun invoke(): Long
}
