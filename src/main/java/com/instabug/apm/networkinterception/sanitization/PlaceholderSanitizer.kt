/*
 * A sanitizer whose sanitize call always throws NullPointerException instead of returning a log.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer

internal class PlaceholderSanitizer : Sanitizer<APMNetworkLog> {

    override fun sanitize(item: APMNetworkLog): APMNetworkLog? {
        throw NullPointerException()
    }
}
