/*
 * Checks a flow attribute before it is stored, logging one error for the first rule it breaks. The
 * flow name must pass FlowNameValidator and the key must be non-blank and at most 30 characters.
 * The value may be null, but otherwise it must be non-blank and at most 60 characters after
 * trimming.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.model.FlowAttribute
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.sanitization.ValueValidator

internal class FlowAttributeValidator(
    private val appFLowNameValidator: FlowNameValidator,
    private val logger: InternalLogger
) : ValueValidator<FlowAttribute> {

    override fun isValid(item: FlowAttribute): Boolean {
        if (!appFLowNameValidator.isValid(item.name)) {
            return false
        }
        with(item) {
            // The trim rejects blank keys such as three spaces, not just empty ones.
            return if (key == null || key.trim()?.isNotEmpty() != true) {
                logger.logError("Flow attribute wasn't added to \"%R\". Flow attribute key can't be null or empty string."
                    .replace("%R", item.name ?: ""))
                false
            } else if (key.length > 30) {
                logger.logError("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute key names to 30 characters."
                    .replace("%R1", key)
                    .replace("%R2", item.name ?: ""))
                false
            } else if (value == null) {
                true
            } else if (value.trim().isEmpty() == true) {
                logger.logError(
                    "Flow attribute \"%R1\" wasn't added to \"%R2\". Flow attribute value can't be empty string."
                        .replace("%R1", key ?: "")
                        .replace("%R2", item.name ?: "")

                )
                false
            } else if (value.trim().length > 60) {
                logger.logError("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute value names to 60 characters."
                    .replace("%R1", key ?: "")
                    .replace("%R2", item.name ?: ""))
                false
            } else {
                true
            }
        }
    }
}
