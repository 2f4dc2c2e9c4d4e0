// Stands in for Instabug APM's NetworkInterceptionSanitizer: runs a network log through its sanitizers
// in order; one that drops the log (null) ends the run.
package com.instabug.apm.sanitization

import com.instabug.apm.model.APMNetworkLog

class NetworkInterceptionSanitizer : Sanitizer<APMNetworkLog> {
    val sanitizers: MutableList<Sanitizer<APMNetworkLog>> = ArrayList()

    override fun sanitize(item: APMNetworkLog): APMNetworkLog? =
        sanitizers.fold(item as APMNetworkLog?) { log, sanitizer -> log?.let { sanitizer.sanitize(it) } }
}
