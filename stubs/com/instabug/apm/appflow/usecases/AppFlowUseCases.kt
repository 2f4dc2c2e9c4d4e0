// Stands in for Instabug APM's app-flow use cases that the first commit lacks: ending a flow, ending the
// flows left in the background for longer than the timeout, and what happens on the app going to the
// background or foreground, a new APM session, a new launch and app flows being turned off.
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.validate.ApiValidator
import com.instabug.apm.appflow.validate.FlowNameSanitizer
import com.instabug.apm.appflow.validate.FlowNameValidator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.FlowEventModel

/** Ends the newest active flow of a name at the call's time. */
internal class EndAppFlowUseCase(
    private val handler: AppFlowHandler,
    private val logger: InternalLogger,
    private val configurationsValidator: ApiValidator,
    private val flowNameValidator: FlowNameValidator,
    private val flowNameSanitizer: FlowNameSanitizer,
    private val refreshBackgroundFlowUseCase: AppFlowUseCase<Long, Boolean?>
) : AppFlowUseCase<FlowEventModel<String?>, Unit> {
    override fun invoke(param: FlowEventModel<String?>) {
        if (!configurationsValidator.isValid(Unit)) return
        if (!flowNameValidator.isValid(param.value)) return
        val name = flowNameSanitizer.sanitize(param.value) ?: return
        val endTime = param.timeCapture.toMicros()
        refreshBackgroundFlowUseCase(endTime)
        if (handler.hasFlowSince(endTime, name) == false) {
            logger.logError(
                "Can’t end flow, No flow existing with name %R, please start the flow by calling startFlow first."
                    .replace("%R", param.value ?: name)
            )
        }
    }
}

/** The app's last move to the background (monotonic µs), null while it is in front. */
internal class BackgroundTimeHolder {
    @Volatile
    var backgroundTimeMicros: Long? = null
}

/**
 * Before a flow call: when the app was in the background for longer than the timeout, the flows it
 * left there are ended as abandoned (true); false when nothing timed out, null while flows are off.
 */
internal class RefreshBackgroundFlowUseCase(
    private val handler: AppFlowHandler,
    private val backgroundTime: BackgroundTimeHolder
) : AppFlowUseCase<Long, Boolean?> {
    override fun invoke(param: Long): Boolean? {
        val since = backgroundTime.backgroundTimeMicros ?: return false
        return handler.isFlowTimedOut(since, param)
    }
}

/** The app going to the background: its active flows are marked (end reason 1) and the time kept. */
internal class BackgroundFlowUseCase(
    private val handler: AppFlowHandler,
    private val backgroundTime: BackgroundTimeHolder,
    private val refreshBackgroundFlowUseCase: AppFlowUseCase<Long, Boolean?>,
    private val now: () -> Long
) : AppStateUseCase {
    override fun onSdkBackground() {
        backgroundTime.backgroundTimeMicros = now()
        handler.hasFlowWithValue(1, true)
    }

    /** Back in front: the flows left in the background for too long are ended. */
    override fun onSdkForeground() {
        if (backgroundTime.backgroundTimeMicros == null) return
        refreshBackgroundFlowUseCase(now())
        backgroundTime.backgroundTimeMicros = null
    }

    override fun onNewSession() {}
}

/** The app back in front: the flows still active lose their background mark. */
internal class ForegroundFlowUseCase(private val handler: AppFlowHandler) : AppStateUseCase {
    override fun onSdkForeground() {
        handler.hasFlowWithValue(0, false)
    }

    override fun onSdkBackground() {}
    override fun onNewSession() {}
}

internal interface AppStateUseCase {
    fun onSdkForeground()
    fun onSdkBackground()
    fun onNewSession()
}

/** A new APM session: the active flows move to it and the session before it is counted and trimmed. */
internal class AppFlowNewSessionUseCase(private val handler: AppFlowHandler) {
    fun onNewSession(sessionId: String, previousSessionId: String?) {
        handler.startSession(sessionId)
        handler.onSessionChanged(sessionId, previousSessionId)
    }
}

/** App flows turned off: what is stored is dropped. */
internal class AppFlowDisabledUseCase(private val handler: AppFlowHandler) : AppFlowUseCase<Unit, Unit> {
    override fun invoke(param: Unit) = handler.clear()
}

/** A new launch: flows without a session left by earlier launches are dropped. */
internal class AppFlowAppLaunchUseCase(private val handler: AppFlowHandler) : AppFlowUseCase<Unit, Unit> {
    override fun invoke(param: Unit) = handler.clearCurrentLaunchFlows()
}
