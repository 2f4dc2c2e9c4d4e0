/*
 * Adds one check to ApiValidator for the setFlowAttribute API: the attributes feature must be
 * enabled in the app flow configuration.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.logger.internal.InternalLogger

internal class SetFlowAttributeValidator(
    apmConfigurations: ApmConfig,
    appFLowConfigurations: AppFlowConfigurationProvider,
    logger: InternalLogger
) : ApiValidator(
    apiName = "setFlowAttribute",
    apmConfigurations = apmConfigurations,
    appFLowConfigurations = appFLowConfigurations,
    logger = logger
) {
    override fun isValid(item: Unit): Boolean =
        super.isValid(item).takeIf {
            it
        }?.takeIf {
            appFLowConfigurations.attributesEnabled.also { isEnabled ->
                if (!isEnabled) {
                    logger.logError("%R wasn't called as the feature seems to be disabled for your Acme company account. Please contact support for more information.".replace("%R", apiName))
                }
            }
        } ?: false
}
