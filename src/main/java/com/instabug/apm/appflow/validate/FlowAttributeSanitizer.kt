/*
 * Produces a cleaned copy of a flow attribute. The flow name goes through FlowNameSanitizer, which
 * trims it and cuts it at 150 characters, and the key and value are trimmed, with nulls kept as
 * null.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.model.FlowAttribute
import com.instabug.apm.sanitization.Sanitizer

internal class FlowAttributeSanitizer(private val appFlowNameSanitizer: FlowNameSanitizer) : Sanitizer<FlowAttribute> {

    override fun sanitize(item: FlowAttribute) = FlowAttribute(
        name = appFlowNameSanitizer.sanitize(item.name),
        key = item.key?.trim(),
        value = item.value?.trim()
    )
}
