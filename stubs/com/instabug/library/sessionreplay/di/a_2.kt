// Stands in for the Instabug SDK's Session Replay service locator (a_2 is its only name here): one
// configurations, monitoring store and monitor for the app, and the host of the monitoring session
// data, the screenshot store (j_3). start(), called by the core, hands them the core's events: the features response (the
// configurations, then whether monitoring may run), a v3 session's start and end.
package com.instabug.library.sessionreplay.di

import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurationsImpl
import com.instabug.library.sessionreplay.monitoring.AnalyticsLoggingController
import com.instabug.library.sessionreplay.monitoring.MonitoringGarbageCollector
import com.instabug.library.sessionreplay.monitoring.MonitoringLogMapper
import com.instabug.library.sessionreplay.monitoring.MonitoringSessionDataController
import com.instabug.library.sessionreplay.monitoring.MonitoringStoreImpl
import com.instabug.library.sessionreplay.monitoring.SessionDataControllerHost
import com.instabug.library.sessionreplay.monitoring.SessionMonitoringDirectory
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.util.ThrottlerImpl
import com.instabug.library.util.threading.PoolProvider

object a_2 {
    internal val configurations by lazy { SessionReplayConfigurationsImpl() }

    internal val monitoringDirectoryFactory by lazy {
        SessionMonitoringDirectory.SessionMonitoringDirectoryFactory(
            { Instabug.getApplicationContext() },
            { context -> AttachmentManager.getAttachmentInternalDirectory(context) }
        )
    }

    /** The store starts on the monitoring directory, so that the monitor's garbage collection finds the old spans. */
    internal val monitoringStore by lazy {
        MonitoringStoreImpl(PoolProvider.getInstance().orderedExecutor, ThrottlerImpl(1000), monitoringDirectoryFactory)
            .also { store -> monitoringDirectoryFactory()?.let { store.createOperationsDirectory(it) } }
    }

    internal val monitor by lazy {
        SessionReplayMonitor(
            PoolProvider.getInstance().orderedExecutor,
            AnalyticsLoggingController(monitoringStore),
            monitoringStore,
            monitoringDirectoryFactory,
            configurations,
            MonitoringGarbageCollector(monitoringStore)
        )
    }

    internal val sessionDataControllerHost by lazy {
        SessionDataControllerHost(MonitoringSessionDataController(monitoringStore, MonitoringLogMapper()))
    }

    /** The screenshot store: JPEGs, a quarter of the screen's size (400 px at least), in the SDK's session-replay-screenshots directory. */
    @JvmField
    val j_3: Lazy<com.instabug.library.sessionreplay.w> = lazy {
        com.instabug.library.sessionreplay.ScreenshotFileStore(
            { AttachmentManager.getAttachmentInternalDirectory(Instabug.getApplicationContext())?.let { java.io.File(it, "session-replay-screenshots") } },
            com.instabug.library.sessionreplay.bitmap.MinSizeBitmapResizer(),
            com.instabug.library.sessionreplay.bitmap.JpegBitmapEncoder(configurations)
        )
    }

    private var subscription: IBGDisposable? = null

    @JvmStatic
    @Synchronized
    fun start() {
        if (subscription != null) return
        subscription = IBGCoreEventSubscriber.subscribe { event ->
            when (event) {
                is IBGSdkCoreEvent.FeaturesFetched -> {
                    configurations.onConfigChanged(event.response)
                    monitor.a(configurations.canMonitor())
                }
                is IBGSdkCoreEvent.V3Session.V3SessionStarted -> monitor.b(event.sessionId)
                IBGSdkCoreEvent.V3Session.V3SessionFinished -> monitor.a()
                else -> {}
            }
        }
    }
}
