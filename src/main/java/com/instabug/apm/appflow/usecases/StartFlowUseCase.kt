/*
 * Starts a named app flow. After the API check and name validation, the name is sanitized, the
 * background flow is refreshed for the event's time, and the handler starts the flow with the
 * event's timestamp and cpu time. Starting a name that is already running is allowed; it only logs
 * that the old flow will be abandoned.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.di.AppStateProvider
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.validate.FlowNameSanitizer
import com.instabug.apm.appflow.validate.FlowNameValidator
import com.instabug.apm.appflow.validate.ApiValidator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.FlowEventModel
import com.instabug.library.core.eventbus.AppStateEvent

internal class StartFlowUseCase(
    private val handler: AppFlowHandler,
    private val logger: InternalLogger,
    private val configurationsValidator: ApiValidator,
    private val flowNameValidator: FlowNameValidator,
    private val flowNameSanitizer: FlowNameSanitizer,
    private val appStateProvider: AppStateProvider,
    private val refreshBackgroundFlowUseCase: AppFlowUseCase<Long, Boolean?>
) : AppFlowUseCase<FlowEventModel<String?>, Unit> {

    override fun invoke(param: FlowEventModel<String?>): Unit {
        // A null from any step stops the chain. A name that the sanitizer returns as null also
        // drops out, so the handler always gets a non-null name.
        configurationsValidator.takeIf { it.isValid(Unit) }
            ?.let { param }
            ?.takeIf { flowNameValidator.isValid(it.value) }
            ?.let { FlowEventModel(flowNameSanitizer.sanitize(it.value), it.timeCapture) }
            ?.let { model -> model.value?.let { FlowEventModel(it, model.timeCapture) } }
            ?.also {
                // Clean the background flow, if existed, before starting a new flow
                refreshBackgroundFlowUseCase(param.timeCapture.toMicros())
            }?.let {

                val flowName = it.value

                // hasFlow may return null; only true logs the warning, and in every case
                // startAppFlow still runs.
                handler.hasFlow(flowName)
                    ?.takeIf { it }
                    ?.also {
                        logger.logError(
                            ("A flow with name %R already started, " +
                                    "It will be abandoned and a new flow with" +
                                    " the same name will be started.").replace("%R", flowName)
                        )
                    }

                // isBackground is true when the app state is a background event and also when no
                // state is known (null).
                handler.startAppFlow(
                    name = flowName,
                    isBackground = appStateProvider.invoke()
                        ?.let { state -> state is AppStateEvent.BackgroundAppStateEvent } ?: true,
                    startTime = it.timeCapture.timeStamp,
                    startTimeMicros = it.timeCapture.cpuTime
                )
            }
        return Unit
    }
}
