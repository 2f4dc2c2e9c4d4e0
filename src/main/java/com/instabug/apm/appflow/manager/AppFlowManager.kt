/*
 * Connects app flow tracking to app state and session readiness events and runs its setup on a
 * background executor. Listeners come from provider functions and are registered once, and their
 * nullable fields stop duplicate registration. executeSetupTask blocks until the setup task
 * finishes. The task registers the readiness handler only when the configuration reports app flows
 * as enabled.
 */
package com.instabug.apm.appflow.manager

import com.instabug.apm.appStateDispacher.AppStateDispatcher
import com.instabug.apm.appStateDispacher.AppStateEventListener
import com.instabug.apm.appflow.NewSessionAppFlowListener
import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.appflow.di.AppFlowAppLaunchProvider
import com.instabug.apm.appflow.di.AppFlowDisabledUseCaseProvider
import com.instabug.apm.appflow.di.AppFlowUseCaseProvider
import com.instabug.apm.appflow.di.AppStateEventListenerProvider
import com.instabug.apm.appflow.di.ApmSessionReadinessHandlerProvider
import com.instabug.apm.appflow.di.EndAppFlowUseCaseProvider
import com.instabug.apm.appflow.di.ExecutorProvider
import com.instabug.apm.appflow.di.SetFlowAttributeUseCaseProvider
import com.instabug.apm.common.concurrent.ExecutorErrorLogger
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.v3_session_data_readiness.SessionDataListener
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessCallback
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

internal class AppFlowManager constructor(
    private val startAppFlowUseCaseProvider: AppFlowUseCaseProvider,
    private val endAppFlowUseCaseProvider: EndAppFlowUseCaseProvider,
    private val setFlowAttributeUseCaseProvider: SetFlowAttributeUseCaseProvider,
    internal val appFlowDisabledUseCaseProvider: AppFlowDisabledUseCaseProvider,
    internal val appFlowAppLaunchUseCaseProvider: AppFlowAppLaunchProvider,
    internal val appFlowConfigurationProvider: AppFlowConfigurationProvider,
    internal val sessionObserver: NewSessionAppFlowListener,
    private val appFlowAppStateEventListenerProvider: AppStateEventListenerProvider,
    internal val appStateEventDispatcher: AppStateDispatcher,
    private val appFlowApmSessionReadinessHandlerProvider: ApmSessionReadinessHandlerProvider,
    internal val apmSessionLazyDataProvider: SessionDataReadinessProvider,
    private val executorProvider: ExecutorProvider
) : AppFlowManagerContract, SessionDataReadinessCallback {

    /**
     * AppStateListener
     * instance is created on first registration
     */
    internal var appStateListener: AppStateEventListener? = null

    /**
     * ApmSessionReadinessHandler
     * instance is created on first registration
     */
    internal var sessionReadinessHandler: SessionDataListener? = null

    /**
     * Register ApmSessionReadinessHandler instance
     */
    fun registerSessionReadinessHandler() {
        if (sessionReadinessHandler == null) {
            // The provider result is cast to a listener and added only when non-null; a null
            // result leaves the field empty, so a later call tries again.
            sessionReadinessHandler = appFlowApmSessionReadinessHandlerProvider.invoke() as SessionDataListener?
            sessionReadinessHandler?.let { apmSessionLazyDataProvider.addListener(it) }
        }
    }

    /**
     * Register AppStateListener instance
     */
    fun registerAppStateListener() {
        // Collect app flows on session start
        ApmServiceLocator.registry().registerSessionStartListener(sessionObserver)
        // The session start listener above is registered on every call, while the app state
        // listener and the readiness handler are registered only while no app state listener is
        // held yet.
        if (appStateListener == null) {
            appStateListener = appFlowAppStateEventListenerProvider.invoke() as AppStateEventListener?
            appStateListener?.let { appStateEventDispatcher.register(it) }
            // The readiness handler's own null check makes this call do nothing if setup already
            // registered it.
            registerSessionReadinessHandler()
        }
    }

    /**
     * Runs the setup task on the executor and waits for it, logging any failure
     */
    override fun executeSetupTask() {
        // A null executor makes the !! below throw inside runCatching, so the failure is logged
        // and not thrown to the caller.
        val executor = executorProvider.invoke() as ExecutorService?
        runCatching {
            // get() blocks the caller until the task completes, and any exception from the task
            // reaches the error logger.
            executor!!.submit(
                AppFlowSetupTask(
                    this@AppFlowManager
                )
            ).get()
        }.onFailure { throwable ->
            ExecutorErrorLogger.logExecutionError(throwable)
        }
    }

    /**
     * The enabled flag is checked when the task runs on the executor, not when the task is
     * created.
     */
    class AppFlowSetupTask(private val appFlowManager: AppFlowManager) :
        Callable<Unit> {
        @Throws(Exception::class)
        override fun call() {
            if (appFlowManager.appFlowConfigurationProvider.isEnabled) {
                appFlowManager.registerSessionReadinessHandler()
            }
        }
    }
}
