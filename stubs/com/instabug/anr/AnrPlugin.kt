// Stands in for Instabug's foreground ANR delegate of the crash plugin: runs the ANR watchdog
// while ANR reporting is enabled, stores each captured ANR (the watchdog's dispatch links it to the
// running session) and syncs it; at start, stale ANR state files go and the kept ANRs are sent.
package com.instabug.anr

import android.content.Context
import com.instabug.anr.cache.AnrCacheManager
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.model.AnrIncident
import com.instabug.anr.network.AnrSyncManager
import com.instabug.commons.PluginDelegate
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.utils.debug.MaintenanceTask

class AnrPlugin : PluginDelegate, AnrWatchdogThread.Callback {

    @Volatile
    var watchdog: AnrWatchdogThread? = null
        private set

    override fun init(context: Context) = Unit

    override fun start(context: Context) {
        reschedule()
        PoolProvider.postIOTask(MaintenanceTask(2))
    }

    override fun wake() = reschedule()

    override fun sleep() = stopWatchdog()

    override fun stop() = stopWatchdog()

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                AnrDependencies.getConfigurationsProvider().handleConfiguration(sdkCoreEvent.response)
                reschedule()
            }
            is IBGSdkCoreEvent.Features -> reschedule()
            is IBGSdkCoreEvent.NetworkActivated -> if (AnrDependencies.getConfigurationsProvider().isEnabled()) {
                PoolProvider.postIOTask { AnrSyncManager.getInstance().sync() }
            }
            else -> Unit
        }
    }

    @Synchronized
    fun reschedule() {
        if (AnrDependencies.getConfigurationsProvider().isEnabled()) {
            if (watchdog?.isAlive != true) watchdog = AnrWatchdogThread(this).also { it.start() }
        } else {
            stopWatchdog()
        }
    }

    @Synchronized
    private fun stopWatchdog() {
        watchdog?.stopWatching()
        watchdog = null
    }

    override fun onAnrCaptured(anr: AnrIncident) {
        PoolProvider.postIOTask {
            AnrCacheManager.insertAnr(anr)
            AnrSyncManager.getInstance().sync()
        }
    }
}
