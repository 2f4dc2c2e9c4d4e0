/*
 * Returns the start-flow use case, reusing an instance held weakly in AppFlowServiceLocator or
 * else building a StartFlowUseCase from the locator's handler and its "startFlow" API validator.
 * Creation runs under a lock on ApmServiceLocator's class, so concurrent callers get one shared
 * instance. The result is null when either dependency is unavailable.
 */
package com.instabug.apm.appflow.di

import com.instabug.apm.appflow.usecases.AppFlowUseCase
import com.instabug.apm.appflow.usecases.StartFlowUseCase
import com.instabug.apm.model.FlowEventModel
import com.instabug.apm.appflow.validate.FlowNameSanitizer
import com.instabug.apm.appflow.validate.FlowNameValidator
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.di.ApmServiceRegistry
import java.lang.ref.WeakReference

class AppFlowUseCaseProvider : ApmServiceRegistry<AppFlowUseCase<FlowEventModel<String?>, Unit>> {
    override fun invoke(): AppFlowUseCase<FlowEventModel<String?>, Unit>? {
        // Weakly cached instance, re-checked under the service locator lock before creating a new one
        return (AppFlowServiceLocator.instance?.get() ?: synchronized(
            ApmServiceLocator::class.java
        ) {
            AppFlowServiceLocator.instance?.get() ?: run {
                val apmHandler = AppFlowServiceLocator.appFlowHandler()
                // The validator is looked up only when a handler exists.
                val apiValidator = if (apmHandler != null) {
                    AppFlowServiceLocator.apiValidator("startFlow")
                } else {
                    null
                }

                val provider = if (apmHandler != null && apiValidator != null) {
                    val logger = ApmServiceLocator.getApmLogger()
                    StartFlowUseCase(
                        apmHandler,
                        logger,
                        apiValidator,
                        FlowNameValidator(ApmServiceLocator.getApmLogger()),
                        FlowNameSanitizer(ApmServiceLocator.getApmLogger()),
                        AppStateProvider(),
                        AppFlowServiceLocator.appFlowUseCase(apmHandler),
                    )
                } else {
                    null
                }

                // Only a built use case is cached. Because the reference is weak, the instance can
                // be collected once callers drop it, and the next call rebuilds it.
                provider?.let { AppFlowServiceLocator.instance = WeakReference(it) }
                provider
            }
        })
    }
}
