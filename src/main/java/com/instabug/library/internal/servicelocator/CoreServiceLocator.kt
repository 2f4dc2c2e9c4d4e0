/*
 * Builds and hands out the SDK's shared internal services from one singleton: preference-backed
 * properties, lifecycle trackers, repro capturing proxies, the data hub with its two bounded
 * sources, the log collector, the interactions tracker, network diagnostics and the screen-capture
 * callback registry. Most services are built on first access through Kotlin `lazy`, which by
 * default synchronises that first build, and later reads return the same instance. Several lazies
 * read other lazies, so touching one service can build a chain; for example `dataWatcher` builds
 * the controller, which builds both sources. Nearly all background work goes to the ordered
 * executor from `PoolProvider`. `invocationManager` and `lifeCycleTracker` are plain mutable
 * fields assigned from outside, and the screenshot registry only comes into being once
 * `invocationManager` is set and enabled.
 */
package com.instabug.library.internal.servicelocator

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.instabug.library.Instabug
import com.instabug.library.R
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.core.eventbus.ActivityLifecycleSubscriberImpl
import com.instabug.library.core.eventbus.DefaultActivityLifeCycleEventHandler
import com.instabug.library.datahub.DataHub
import com.instabug.library.datahub.DataHubBridge
import com.instabug.library.datahub.DataHubController
import com.instabug.library.datahub.DataHubFactory
import com.instabug.library.datahub.DataHubQueue
import com.instabug.library.datahub.DataStore
import com.instabug.library.datahub.DataStoreWrapper
import com.instabug.library.datahub.LimitedDataHubConstraints
import com.instabug.library.datahub.OrderedLimitedDataHub
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.interactionstracking.InteractionsTracker
import com.instabug.library.interactionstracking.uiNodesTransformer
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.invocation.InvocationManagerContract
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.ScreenCaptureCallbackHandler
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.ScreenCaptureCallbackRegistry
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.ScreenCaptureListener
import com.instabug.library.logscollection.DataWatcher
import com.instabug.library.logscollection.LogsCollectorImpl
import com.instabug.library.logscollection.LogsDataHubFactory
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCacheManager
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager
import com.instabug.library.performanceclassification.DevicePerformanceClassHelper
import com.instabug.library.screenshot.instacapture.CompositeViewFilter
import com.instabug.library.screenshot.instacapture.PrivateViewsFilter
import com.instabug.library.screenshot.instacapture.ViewBoundsMapper
import com.instabug.library.screenshot.instacapture.ViewFilter
import com.instabug.library.screenshot.instacapture.ViewFilterRegistry
import com.instabug.library.tracking.ActivityLifeCycleTracker
import com.instabug.library.tracking.ActivityTracker
import com.instabug.library.tracking.IBGComposeLifeCycleMonitor
import com.instabug.library.tracking.LifeCycleTracker
import com.instabug.library.tracking.TrackingHandler
import com.instabug.library.internal.servicelocator.UserDataProvider
import com.instabug.library.internal.servicelocator.UserProvider
import com.instabug.library.util.LimitConstraintsApplierImpl
import com.instabug.library.util.threading.KeyedExecutor
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.util.threading.ReturnableSingleThreadExecutor
import com.instabug.library.visualusersteps.CompositeReproCapturingProxy
import com.instabug.library.visualusersteps.ReproCapturingProxy
import com.instabug.library.visualusersteps.ReproProxySingleton
import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory
import com.instabug.library.visualusersteps.ReproStepsCapturingProxy
import com.instabug.library.visualusersteps.ReproStepsCapturingProxyImpl
import com.instabug.library.visualusersteps.ScreenshotsCapturingProxy
import com.instabug.library.visualusersteps.ScreenshotsCapturingProxyImpl

internal object CoreServiceLocator {

    /**
     * SharedPreferences
     */
    @JvmStatic
    fun <T> createPreferencesProperty(defaultValue: T, key: String): SharedPreferencesProperty<T> =
        SharedPreferencesProperty(key, defaultValue)

    /**
     * Convenience overload taking the key and default value as a pair
     */
    internal fun <T> createPreferencesPropertyFromPair(keyValue: Pair<String, T>): PreferencesProperty<T> =
        with(keyValue) {
            // The pair carries the key first and the default second, while
            // `createPreferencesProperty` takes them the other way round, so they are swapped
            // here: `("k" to 5)` becomes `createPreferencesProperty(5, "k")`.
            createPreferencesProperty(second, first)
        }

    class SharedPreferencesProperty<T>(key: String?, defaultValue: T) :
        PreferencesProperty<T>(key, defaultValue) {
        /**
         * The preferences are looked up again on every call rather than stored, and this returns
         * null while the application context is not yet available.
         */
        override fun getPreferences(): SharedPreferences? = Instabug.getApplicationContext()?.let {
            CoreServiceLocator.getSharedPreferences(it, "instabug")
        }
    }

    /**
     * Activity life cycle
     */
    internal var lifeCycleTracker: TrackingHandler? = null

    /**
     * A single `LifeCycleTracker` is shared by both the activity lifecycle tracker and the Compose
     * monitor, because both read this lazy's value.
     */
    private val lifeCycleTrackerLazy: Lazy<LifeCycleTracker> = lazy {
        LifeCycleTracker()
    }

    private val activityLifeCycleTrackerLazy: Lazy<ActivityLifeCycleTracker> = lazy {
        ActivityLifeCycleTracker(lifeCycleTrackerLazy.value)
    }

    internal val composeLifeCycleMonitorLazy: Lazy<IBGComposeLifeCycleMonitor> = lazy {
        // Building the Compose monitor also builds the repro-steps proxy if it does not exist yet.
        IBGComposeLifeCycleMonitor(lifeCycleTrackerLazy.value, reproStepsCapturingProxy)
    }

    private val activityTrackerLazy: Lazy<ActivityTracker> = lazy {
        ActivityTracker()
    }

    internal val activityLifeCycleTracker: ActivityLifeCycleTracker
        get() = activityLifeCycleTrackerLazy.value

    /**
     * Interactions
     */
    internal val interactionsTransformers = ViewBoundsMapper

    internal val decorViewIds: IntArray = intArrayOf(
        R.id.instabug_decor_view,
        R.id.instabug_extra_screenshot_button,
        R.id.instabug_floating_button,
        R.id.instabug_in_app_notification,
        R.id.instabug_intro_dialog,
    )


    /**
     * Repro
     */
    private val reproCapturingProxyLazy: Lazy<ScreenshotsCapturingProxy> = lazy {
        // Reading `watchableSpansCacheDirectory` here also builds the cache directory, so the
        // screenshots proxy and any direct user of that property share one directory instance.
        ScreenshotsCapturingProxyImpl(watchableSpansCacheDirectory, orderedExecutor)
    }

    private val reproStepsCapturingProxyLazy: Lazy<ReproStepsCapturingProxy> = lazy {
        ReproStepsCapturingProxyImpl(ReproProxySingleton.getInstance(), orderedExecutor)
    }

    private val reproCapturingProxyHolder: Lazy<ReproCapturingProxy> =
        lazy {
            // The steps proxy comes first in the list, and it is the same instance returned by
            // `reproStepsCapturingProxy`, so the composite and direct callers act on shared state.
            CompositeReproCapturingProxy(
                listOf(
                    reproStepsCapturingProxy,
                    reproCapturingProxyLazy.value
                )
            )
        }

    private val watchableSpansCacheDirectoryLazy: Lazy<WatchableSpansCacheDirectory> =
        lazy {
            // Function references are passed instead of values, so the context and the attachment
            // directory are resolved when the directory asks for them, not when it is built.
            ReproScreenshotsCacheDirectory(
                orderedExecutor,
                Instabug::getApplicationContext,
                AttachmentManager::getAttachmentInternalDirectory,
            )
        }

    internal val reproCapturingProxy: ReproCapturingProxy
        get() = reproCapturingProxyHolder.value

    internal val watchableSpansCacheDirectory: WatchableSpansCacheDirectory
        get() = watchableSpansCacheDirectoryLazy.value

    internal val reproStepsCapturingProxy: ReproStepsCapturingProxy
        get() = reproStepsCapturingProxyLazy.value


    /**
     * User data
     */
    internal val userDataProviderLazy: Lazy<UserDataProvider> = lazy {
        UserDataProvider()
    }

    internal val userProviderLazy: Lazy<UserProvider> = lazy {
        UserProvider()
    }

    /**
     * Screenshot Captor Registry support for API U+.
     */

    private val screenshotCaptorRegistryLazy: Lazy<ScreenCaptureCallbackRegistry?> = lazy {
        // `UPSIDE_DOWN_CAKE` is API 34; on older devices the registry value is null and no
        // listener is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val screenCaptureListener = ScreenCaptureListener(invocationManager)
            ScreenCaptureCallbackHandler(screenCaptureListener)
        } else {
            null
        }
    }


    /**
     * Data Hub
     */
    internal val logsDataHubLazy: Lazy<DataStore> = lazy {
        // The wrapper sits on the same source-A instance that the data hub controller holds, so
        // this store and the controller see one queue.
        LogsDataHubFactory.create(DataStoreWrapper(dataHubSourceALazy.value))
    }

    internal val logsDataHubProviderLazy: Lazy<DataStore> = lazy {
        // Same arrangement as above, but over source B, the ordered hub with the larger limit.
        LogsDataHubFactory.create(DataStoreWrapper(dataHubSourceBLazy.value))
    }
    private val dataHubLazy: Lazy<DataHub> = lazy {
        // The controller gets both sources in A-then-B order, plus a config that supplies the
        // context lazily and uses `DataHubStorageProvider` for storage.
        DataHubController(
            orderedExecutor,
            DataHubFactory.Config(Instabug::getApplicationContext, DataHubStorageProvider),
            listOf(
                dataHubSourceALazy.value,
                dataHubSourceBLazy.value
            )
        )
    }

    private val dataHubSourceALazy: Lazy<DataStore> = lazy {
        // Each source gets its own applier instance, built from `DevicePerformanceClassHelper`,
        // alongside its base limit of 100.
        val constraintsApplier = createLimitConstraintsApplier()
        val limitedDataHubConstraints = LimitedDataHubConstraints(
            100,
            constraintsApplier
        )
        DataHubQueue(
            orderedExecutor,
            limitedDataHubConstraints
        )
    }
    private val dataHubSourceBLazy: Lazy<DataStore> = lazy {
        val constraintsApplier = createLimitConstraintsApplier()
        val limitedDataHubConstraints = LimitedDataHubConstraints(
            1000,
            constraintsApplier
        )
        // Source B pairs a base limit of 1000 with an ordered hub instead of a queue.
        OrderedLimitedDataHub(
            orderedExecutor,
            limitedDataHubConstraints
        )
    }

    /**
     * LogCollector
     */
    private val dataWatcherLazy: Lazy<DataWatcher> = lazy {
        // The log collector writes through a bridge to the controller, so its first use builds the
        // controller and both sources.
        LogsCollectorImpl(
            orderedExecutor,
            DataHubBridge(dataHubLazy.value)
        )
    }

    private val interactionsTrackerLazy: Lazy<InteractionsTracker> = lazy {
        // The lambda reads `uiNodesTransformers` only when the tracker calls it. That happens
        // after the object has finished initialising, even though the field is declared further
        // down.
        InteractionsTracker { uiNodesTransformers }
    }

    private val networkDiagnosticsManagerLazy: Lazy<NetworkDiagnosticsManager> = lazy {
        // Besides the ordered executor, the manager gets the scheduled executor and the main
        // executor from the shared pool provider.
        NetworkDiagnosticsManager(
            orderedExecutor,
            NetworkDiagnosticsConfig(),
            NetworkDiagnosticsCacheManager(Instabug::getApplicationContext),
            PoolProvider.getInstance().scheduledExecutor,
            PoolProvider.getInstance().mainExecutor
        )
    }

    /**
     * Invocation
     */
    internal var invocationManager: InvocationManagerContract? = null

    /**
     * Each call returns a new subscriber; nothing is cached.
     */
    internal fun createActivityLifecycleSubscriber(eventHandler: DefaultActivityLifeCycleEventHandler): ActivityLifecycleSubscriberImpl =
        ActivityLifecycleSubscriberImpl(eventHandler)

    @JvmStatic
    fun getSharedPreferences(context: Context, name: String): SharedPreferencesWrapper? {
        // The lookup runs on the dedicated single-thread "SharedPrefs" executor, and its returned
        // value is cast to a nullable wrapper.
        val sharedPref = sharedPrefsExecutor.executeReturnable(androidx.privacysandbox.ads.adservices.java.internal.a_2(24, context, name)) as SharedPreferencesWrapper?
        if (sharedPref == null) {
            // A null result is reported as a non-fatal and still returned, so callers must handle
            // null themselves.
            NonFatalDiagnostics.reportNonFatal(0, "Trying to access sharedPref while being NULL", SharedPrefsNullCheck())
        }
        return sharedPref
    }

    /**
     * The executor is fetched from `PoolProvider` by name on every access rather than stored here.
     */
    internal val sharedPrefsExecutor: ReturnableSingleThreadExecutor
        get() = PoolProvider.getReturnableSingleThreadExecutor("SharedPrefs")

    /**
     * This is re-read from the pool provider on every access, so lazies that capture it at build
     * time keep whichever instance they got then.
     */
    internal val orderedExecutor: KeyedExecutor
        get() = PoolProvider.getInstance().orderedExecutor

    internal fun createInstacaptureConfig(): CompositeViewFilter {
        // `PrivateViewsFilter` is always present and comes first, because `mutableSetOf` keeps
        // insertion order. A registry filter that is the same object is not added twice. A fresh
        // set is built on each call, so later registry changes are seen by later calls.
        val viewFilters: MutableSet<ViewFilter> = mutableSetOf(PrivateViewsFilter)
        viewFilters.addAll(ViewFilterRegistry.filters)
        return CompositeViewFilter(viewFilters)
    }

    internal val dataWatcher: DataWatcher
        get() = dataWatcherLazy.value

    /**
     * The cast holds because `dataHubLazy` only ever creates a `DataHubController`.
     */
    val dataHub: DataHubController
        get() = dataHubLazy.value as DataHubController

    internal val interactionsTracker: InteractionsTracker
        get() = interactionsTrackerLazy.value

    private val uiNodesTransformers = uiNodesTransformer

    internal val networkDiagnosticsManager: NetworkDiagnosticsManager
        get() = networkDiagnosticsManagerLazy.value

    internal val tracker: ActivityTracker
        get() = activityTrackerLazy.value

    internal fun createLimitConstraintsApplier(): LimitConstraintsApplierImpl {
        // Each call returns a new applier, so separate sources never share one.
        return LimitConstraintsApplierImpl(DevicePerformanceClassHelper())
    }


    internal val screenshotCaptorRegistry: ScreenCaptureCallbackRegistry?
        get() {
            // Both the API level and the current screenshot-invocation flag are checked on every
            // read. For example, API 33 returns null, and API 34 with a null manager also returns
            // null. Once the handler exists, the lazy keeps the one created with the manager
            // present at that time, even if `invocationManager` is later reassigned.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && invocationManager?.isScreenshotInvocationEnabled() == true) {
                screenshotCaptorRegistryLazy.value
            } else null
        }
}
