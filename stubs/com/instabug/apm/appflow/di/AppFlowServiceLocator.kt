// Stands in for Instabug APM's AppFlowServiceLocator and the app-flow providers of
// com.instabug.apm.appflow.di: they build the app-flow handler over its database store, the validators
// and the use cases, and share one app-state dispatcher and background clock.
package com.instabug.apm.appflow.di

import com.instabug.apm.appStateDispacher.AppStateDispatcher
import com.instabug.apm.appflow.AppFlowEventDispatcher
import com.instabug.apm.appflow.NewSessionAppFlowListener
import com.instabug.apm.appflow.ApmSessionReadinessHandler
import com.instabug.apm.v3_session_data_readiness.SessionDataListener
import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.appflow.handler.AppFlowDatabaseStore
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.handler.AppFlowHandler2
import com.instabug.apm.appflow.manager.AppFlowManager
import com.instabug.apm.appflow.map.AppFlowContentValuesMapper
import com.instabug.apm.appflow.map.AppFlowParser
import com.instabug.apm.appflow.map.AttributeContentValuesMapper
import com.instabug.apm.appflow.model.FlowAttribute
import com.instabug.apm.appflow.usecases.AppFlowAppLaunchUseCase
import com.instabug.apm.appflow.usecases.AppStateUseCase
import com.instabug.apm.appflow.usecases.BackgroundFlowUseCase
import com.instabug.apm.appflow.usecases.ForegroundFlowUseCase
import com.instabug.apm.appflow.usecases.AppFlowDisabledUseCase
import com.instabug.apm.appflow.usecases.AppFlowNewSessionUseCase
import com.instabug.apm.appflow.usecases.AppFlowUseCase
import com.instabug.apm.appflow.usecases.BackgroundTimeHolder
import com.instabug.apm.appflow.usecases.EndAppFlowUseCase
import com.instabug.apm.appflow.usecases.RefreshBackgroundFlowUseCase
import com.instabug.apm.appflow.usecases.SetFlowAttributeUseCase
import com.instabug.apm.appflow.validate.ApiValidator
import com.instabug.apm.appflow.validate.FlowAttributeSanitizer
import com.instabug.apm.appflow.validate.FlowAttributeValidator
import com.instabug.apm.appflow.validate.FlowNameSanitizer
import com.instabug.apm.appflow.validate.FlowNameValidator
import com.instabug.apm.appflow.validate.SetFlowAttributeValidator
import com.instabug.apm.common.concurrent.KeyedExecutorService
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.di.ApmServiceRegistry
import com.instabug.apm.model.FlowEventModel
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider
import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

internal object AppFlowServiceLocator {
    @Volatile
    var instance: WeakReference<AppFlowUseCase<FlowEventModel<String?>, Unit>>? = null

    private var handler: AppFlowHandler? = null

    /** Forgets the handler built over an earlier application's database, and the readiness listeners over it. */
    fun reset() = synchronized(ApmServiceLocator::class.java) {
        handler = null
        instance = null
        sessionDataReadinessProvider.listeners.clear()
        backgroundTime.backgroundTimeMicros = null
    }
    val backgroundTime = BackgroundTimeHolder()
    val configurations: AppFlowConfigurationProvider get() = AppFlowConfigurationProvider(ApmServiceLocator.getApmConfig())

    val executor: ExecutorService by lazy {
        KeyedExecutorService(PoolProvider.getInstance().orderedExecutor, "AppFlowExecutor")
    }

    val appStateDispatcher: AppStateDispatcher by lazy {
        AppStateDispatcher(KeyedExecutorService(PoolProvider.getInstance().orderedExecutor, "AppStateDispatcher"))
    }

    val sessionDataReadinessProvider: SessionDataReadinessProvider by lazy { SessionDataReadinessProvider() }

    /** The handler over the app-flow tables, null while there is no database. */
    fun appFlowHandler(): AppFlowHandler? = synchronized(ApmServiceLocator::class.java) {
        handler ?: ApmServiceLocator.getDatabaseManager()?.let { databaseManager ->
            val logger = ApmServiceLocator.getApmLogger()
            AppFlowHandler2(
                AppFlowDatabaseStore(databaseManager, logger, AppFlowContentValuesMapper(), AttributeContentValuesMapper(), AppFlowParser()),
                ApmServiceLocator.getSessionCacheHandler(),
                ApmServiceLocator.getSessionHandler(),
                configurations,
                logger
            )
        }?.also { handler = it }
    }

    fun apiValidator(apiName: String): ApiValidator =
        ApiValidator(apiName, ApmServiceLocator.getApmConfig(), configurations, ApmServiceLocator.getApmLogger())

    /** The use case that ends flows left in the background for too long. */
    fun appFlowUseCase(handler: AppFlowHandler): AppFlowUseCase<Long, Boolean?> =
        RefreshBackgroundFlowUseCase(handler, backgroundTime)

    fun now(): Long = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())

}

class EndAppFlowUseCaseProvider : ApmServiceRegistry<AppFlowUseCase<FlowEventModel<String?>, Unit>> {
    override fun invoke(): AppFlowUseCase<FlowEventModel<String?>, Unit>? {
        val handler = AppFlowServiceLocator.appFlowHandler() ?: return null
        val logger = ApmServiceLocator.getApmLogger()
        return EndAppFlowUseCase(
            handler, logger, AppFlowServiceLocator.apiValidator("endFlow"),
            FlowNameValidator(logger), FlowNameSanitizer(logger), AppFlowServiceLocator.appFlowUseCase(handler)
        )
    }
}

class SetFlowAttributeUseCaseProvider : ApmServiceRegistry<AppFlowUseCase<FlowEventModel<FlowAttribute>, Unit>> {
    override fun invoke(): AppFlowUseCase<FlowEventModel<FlowAttribute>, Unit>? {
        val handler = AppFlowServiceLocator.appFlowHandler() ?: return null
        val logger = ApmServiceLocator.getApmLogger()
        val configurations = AppFlowServiceLocator.configurations
        return SetFlowAttributeUseCase(
            handler, logger,
            SetFlowAttributeValidator(ApmServiceLocator.getApmConfig(), configurations, logger),
            FlowAttributeValidator(FlowNameValidator(logger), logger),
            FlowAttributeSanitizer(FlowNameSanitizer(logger)),
            configurations,
            AppFlowServiceLocator.appFlowUseCase(handler)
        )
    }
}

/** The app state last seen by the dispatcher (null before the first). */
class AppStateProvider {
    operator fun invoke(): AppStateEvent? = AppFlowServiceLocator.appStateDispatcher.lastEvent
}

class ExecutorProvider {
    operator fun invoke(): ExecutorService = AppFlowServiceLocator.executor
}

class ForegroundUseCaseProvider {
    internal operator fun invoke(): AppStateUseCase = ForegroundFlowUseCase(requireNotNull(AppFlowServiceLocator.appFlowHandler()))
}

class BackgroundUseCaseProvider {
    internal operator fun invoke(): AppStateUseCase = requireNotNull(AppFlowServiceLocator.appFlowHandler()).let {
        BackgroundFlowUseCase(it, AppFlowServiceLocator.backgroundTime, AppFlowServiceLocator.appFlowUseCase(it), AppFlowServiceLocator::now)
    }
}

class AppFlowNewSessionUseCaseProvider {
    internal operator fun invoke(): AppFlowNewSessionUseCase = AppFlowNewSessionUseCase(requireNotNull(AppFlowServiceLocator.appFlowHandler()))
}

class AppFlowDisabledUseCaseProvider : ApmServiceRegistry<AppFlowUseCase<Unit, Unit>> {
    override fun invoke(): AppFlowUseCase<Unit, Unit>? = AppFlowServiceLocator.appFlowHandler()?.let { AppFlowDisabledUseCase(it) }
}

class AppFlowAppLaunchProvider : ApmServiceRegistry<AppFlowUseCase<Unit, Unit>> {
    override fun invoke(): AppFlowUseCase<Unit, Unit>? = AppFlowServiceLocator.appFlowHandler()?.let { AppFlowAppLaunchUseCase(it) }
}

class AppStateEventListenerProvider : ApmServiceRegistry<AppFlowEventDispatcher> {
    override fun invoke(): AppFlowEventDispatcher =
        AppFlowEventDispatcher(ForegroundUseCaseProvider(), BackgroundUseCaseProvider(), AppFlowServiceLocator.executor)
}

class ApmSessionReadinessHandlerProvider : ApmServiceRegistry<SessionDataListener> {
    override fun invoke(): SessionDataListener? =
        AppFlowServiceLocator.appFlowHandler()?.let { ApmSessionReadinessHandler(it) }
}

/** Builds the app-flow manager with its providers. */
internal fun createAppFlowManager(): AppFlowManager = AppFlowManager(
    AppFlowUseCaseProvider(),
    EndAppFlowUseCaseProvider(),
    SetFlowAttributeUseCaseProvider(),
    AppFlowDisabledUseCaseProvider(),
    AppFlowAppLaunchProvider(),
    AppFlowServiceLocator.configurations,
    NewSessionAppFlowListener(ExecutorProvider(), AppFlowNewSessionUseCaseProvider()),
    AppStateEventListenerProvider(),
    AppFlowServiceLocator.appStateDispatcher,
    ApmSessionReadinessHandlerProvider(),
    AppFlowServiceLocator.sessionDataReadinessProvider,
    ExecutorProvider()
)
