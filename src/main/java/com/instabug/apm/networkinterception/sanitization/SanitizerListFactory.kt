/*
 * Builds a composite NetworkInterceptionSanitizer for a sanitizer type. The keyword sanitizer is
 * added first, only for type 2, and any user-defined sanitizer is added after it.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.NetworkInterceptionSanitizer
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.factory.ParameterizedFactory

public class SanitizerListFactory(
    private val instabugRequestSanitizerFactory: SanitizerFactory,
    private val userDefinedSanitizerFactory: UserDefinedSanitizerFactory,
) : ParameterizedFactory<Int, Sanitizer<APMNetworkLog>?> {

    override fun create(sanitizertype: Int): Sanitizer<APMNetworkLog>? {
        // The composite is returned non-null even when no sanitizer was added to it.
        val sanitizer = NetworkInterceptionSanitizer()

        // Type 2 gets the sanitizer for the SDK's own requests
        if (sanitizertype == 2) {
            instabugRequestSanitizerFactory.create()?.let {
                sanitizer.sanitizers.add(it)
            }
        }
        // When user-defined sanitizer is being used, we add it here
        userDefinedSanitizerFactory.resetSanitizer()?.let {
            sanitizer.sanitizers.add(it)
        }
        return sanitizer
    }
}
