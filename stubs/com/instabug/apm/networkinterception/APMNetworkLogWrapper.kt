// Stands in for Instabug APM's APMNetworkLogWrapper: wraps a network log being recorded and gives the
// trace-id header its request carries (when external network traces are on).
package com.instabug.apm.networkinterception

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.model.APMNetworkLog

open class APMNetworkLogWrapper(val networkLog: APMNetworkLog) {
    /** Subclasses write what they recorded into [networkLog]. */
    open fun updateNetworkLog() {}

    /** The trace-id header's name and value, or null when none is to be sent. */
    open fun getTraceIdHeader(): Pair<String, String>? =
        ApmServiceLocator.getTraceHeaderFactory().create(null)?.let { it.headerKey to it.headerValue }
}
