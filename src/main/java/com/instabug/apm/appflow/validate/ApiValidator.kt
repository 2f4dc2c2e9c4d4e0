/*
 * Acts as the gate for the flow APIs. It passes only when APM is enabled, the APM feature is
 * available and app flows are enabled; otherwise it logs one error naming apiName.
 * SetFlowAttributeValidator extends it with one further check.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.sanitization.ValueValidator

internal open class ApiValidator(
    protected val apiName: String,
    protected val apmConfigurations: ApmConfig,
    protected val appFLowConfigurations: AppFlowConfigurationProvider,
    protected val logger: InternalLogger
) : ValueValidator<Unit> {

    override fun isValid(item: Unit): Boolean {
        val isApmEnabled = apmConfigurations.isApmEnabled()
        apmConfigurations.takeIf {
            isApmEnabled
        }?.takeIf {
            // takeIf { it } != null is simply a test that isApmFeatureAvailable() returned true.
            it.isApmFeatureAvailable().takeIf { it } != null && appFLowConfigurations.isEnabled
        } ?: run {
            // APM being off gets its own message; any other failure, whether the feature is
            // unavailable or flows are disabled, gets the account message.
            if (!isApmEnabled) {
                logger.logError("%R wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.acme.example/reference#enable-or-disable-apm".replace("%R", apiName))
            } else {
                logger.logError("%R wasn't called as the feature seems to be disabled for your Acme company account. Please contact support for more information.".replace("%R", apiName))
            }
            return false
        }
        return true
    }

}
