package com.instabug.fatalhangs

import android.content.Context
import com.instabug.commons.configurations.d_2
import com.instabug.commons.PluginDelegate
import com.instabug.commons.logging.d
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

/**
 * Fatal hangs feature manager.
 *
 * This feature starts or stops product-specific components according to the SDK lifecycle and
 * Remote configs.
 */
internal class FatalHangsManager : PluginDelegate {

    /**
     * Instance that contains settings related to fatal hangs.
     */
    private val settingsLazy: Lazy<d_2> = lazy {
        com.instabug.fatalhangs.di.a_2.d.value
    }

    private val fatalHangConfig by lazy {
        com.instabug.fatalhangs.di.a_2.c.value
    }

    /**
     * Fatal hang thread used to detect fatal hangs, null while not running.
     */
    private var hangThread: b? = null

    /**
     * Syncs right after handing on each hang instead of waiting for the next network-activated
     * event.
     */
    private val callback = { fatalHang: com.instabug.fatalhangs.model.FatalHang ->
        com.instabug.fatalhangs.di.a_2.a().saveFatalHang(fatalHang, Instabug.getApplicationContext())
        syncFatalHangs()
    }

    override fun stop() {
        // Clearing the field lets startWatchdog build a fresh thread later, since an interrupted
        // thread is not started again.
        hangThread?.interrupt()
        hangThread = null
    }

    override fun start(context: Context) {
        PoolProvider.postTask { reschedule() }
    }

    override fun init(context: Context) {
        settingsLazy.value.a()
    }

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> {
                d("Fatal hangs received network activated event")
                if (fatalHangConfig.b()) {
                    PoolProvider.postIOTask(com.instabug.anr.MultiTaskRunnable(this, 15))
                }
            }
            is IBGSdkCoreEvent.FeaturesFetched -> {
                // Settings take the fetched features before reschedule reads the config.
                settingsLazy.value.a(sdkCoreEvent.response)
                reschedule()
            }
            is IBGSdkCoreEvent.Features -> reschedule()
            else -> {}
        }
    }

    override fun wake() {
        startWatchdog()
    }

    override fun sleep() {
        hangThread?.interrupt()
        hangThread = null
    }

    /**
     * Reschedule based on the current settings and Remote configs.
     */
    fun reschedule() {

        if (fatalHangConfig.b()) {
            startWatchdog()
        } else {
            hangThread?.interrupt()
            hangThread = null
            // Skipped when the pool's executor is null.
            PoolProvider.getInstance().ioExecutor?.execute { BugReports.clearCache() }
        }
    }

    /**
     * Starts the fatal hang watchdog if it is enabled and not already running.
     */
    fun startWatchdog() {
        // The null check stops a second watchdog from starting while one is held.
        if (fatalHangConfig.b() && hangThread == null && InstabugCore.m() > 0) {
            hangThread = com.instabug.fatalhangs.b(callback).also {
                it.start()
            }
        }
    }

    fun syncFatalHangs() {
        synchronized(this::class.java.name) {
            // Reuse the cached syncer if the module still holds one, else create and cache it.
            val syncer = synchronized(com.instabug.fatalhangs.di.a_2) {
                val key = com.instabug.fatalhangs.sync.FatalHangSyncer::class.toString()
                var instance: Any? = com.instabug.fatalhangs.di.a_2.b(key)
                if (instance == null) {
                    instance = com.instabug.fatalhangs.sync.c()
                    // Held weakly, so an unused syncer can be collected and rebuilt on a later
                    // call.
                    com.instabug.fatalhangs.di.a_2.b_3.put(key, WeakReference(instance))
                }
                // Throws ClassCastException if the cached object is not of this type.
                instance as com.instabug.fatalhangs.sync.FatalHangSyncer
            }
            com.instabug.anr.MultiTaskRunnable(syncer, 16).run()
        }
    }
}
