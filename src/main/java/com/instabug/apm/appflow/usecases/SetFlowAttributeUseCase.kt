/*
 * Sets one attribute on a named app flow after a chain of gates: the setFlowAttribute API check,
 * attribute validation, sanitizing, and a refresh of the background flow keyed by the event's time
 * in micros. Each gate turns failure into null, which ends the chain with no further work. Past
 * the gates, the handler first tries to update an existing attribute. It inserts only when that
 * update reports false and the count from getFlowCount is under the configured limit.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.model.FlowAttribute
import com.instabug.apm.appflow.validate.FlowAttributeSanitizer
import com.instabug.apm.appflow.validate.FlowAttributeValidator
import com.instabug.apm.appflow.validate.SetFlowAttributeValidator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.FlowEventModel

internal class SetFlowAttributeUseCase(
    private val handler: AppFlowHandler,
    private val logger: InternalLogger,
    private val configurationsValidator: SetFlowAttributeValidator,
    private val attributeValidator: FlowAttributeValidator,
    private val attributeSanitizer: FlowAttributeSanitizer,
    private val appFlowConfigurations: AppFlowConfigurationProvider,
    private val refreshBackgroundFlowUseCase: AppFlowUseCase<Long, Boolean?>
) : AppFlowUseCase<FlowEventModel<FlowAttribute>, Unit> {
    override fun invoke(param: FlowEventModel<FlowAttribute>): Unit {
        // Each takeIf/let step yields null on failure, so nothing after it runs; the validators
        // log their own errors. The pair built after sanitizing keeps the raw attribute for
        // messages and the trimmed one for the handler.
        configurationsValidator.takeIf { it.isValid(Unit) }
            ?.let { param }
            ?.takeIf { attributeValidator.isValid(it.value) }
            ?.let { attributeSanitizer.sanitize(it.value) }
            ?.let { param.value to it }
            ?.takeIf {
                // A true result from the refresh drops the attribute: flow-not-found is logged
                // with the raw name, and not() turns true into false for takeIf. A false or null
                // result falls through to ?: true and the chain goes on.
                refreshBackgroundFlowUseCase(param.timeCapture.toMicros())
                    .takeIf { it == true }
                    ?.also {
                        logFlowNotFound(param.value.name)
                    }
                    ?.not() ?: true
            }?.let { (originalAttribute, attribute) ->
                attribute.name?.also { flowName ->
                    attribute.key?.also { attrKey ->
                        attribute.value?.also { attrValue ->
                            handler.updateFlowAttribute(flowName, attrKey, attrValue)
                                ?.takeIf { !it }
                                ?.also {
                                    // Reached only when updateFlowAttribute returns false; a null
                                    // or true result ends here with no insert. A null count also
                                    // skips both the insert and the limit message.
                                    handler.getFlowCount(flowName)?.also { count ->
                                        val attributesLimit = appFlowConfigurations.attributesLimit
                                        // Strict comparison: with attributesLimit 5, a count of 4
                                        // still inserts and a count of 5 logs the limit error.
                                        if (count < attributesLimit) {
                                            val originalFlowName = originalAttribute.name
                                            handler.insertFlowAttribute(flowName, attrKey, attrValue)
                                                ?.takeIf { !it }
                                                ?.also {
                                                    // A false insert result is reported as a missing
                                                    // flow, named by the raw, unsanitized flow name.
                                                    logFlowNotFound(originalFlowName)
                                                }
                                        } else {
                                            // Placeholders are filled from the raw attribute, with
                                            // empty text for a null key or name.
                                            logger.logError("Flow attribute \"%R1\" wasn't added to \"%R2\". Max allowed trace attributes reached. Please note that you can add up to %R3 attributes to the same flow"
                                                .replace("%R1", originalAttribute.key ?: "")
                                                .replace("%R2", originalAttribute.name ?: "")
                                                .replace("%R3", attributesLimit.toString()))
                                        }
                                    }
                                }
                        // A null value removes the attribute from the flow
                        } ?: handler.hasFlowAttribute(flowName, attrKey)
                    }
                }

            }
        return Unit
    }

    /**
     * Logs nothing when the name is null.
     */
    private fun logFlowNotFound(flowName: String?) {
        flowName?.let {
            logger.logError("Can’t set flow attribute, No flow existing with name %R, please start the flow by calling startFlow first."
                .replace("%R", flowName))
        }
    }

}
