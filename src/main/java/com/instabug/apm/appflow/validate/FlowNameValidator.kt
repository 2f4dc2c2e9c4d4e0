/*
 * Accepts a flow name only if it has non-whitespace text, and logs the flow-wasn't-created error
 * for null, empty or blank names.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.sanitization.ValueValidator

internal class FlowNameValidator(private val logger: InternalLogger) : ValueValidator<String?> {

    override fun isValid(item: String?): Boolean {
        return (item?.trim()?.isNotEmpty() == true).also {
            if (!it) {
                logger.logError("flow wasn't created. flow name can't be empty or null.")
            }
        }
    }
}
