// Stands in for the Instabug SDK's logs collector (not served by any registry): the data hub's
// watchers (the SDK's parts that read former launches' data) and the logs' store. Once every
// watcher consents, the hub is cleansed.
package com.instabug.library.logscollection

import app.fenrivex.FenriVexTask
import com.instabug.library.datahub.DataHubBridge
import com.instabug.library.datahub.DataHubController
import com.instabug.library.datahub.DataStore
import com.instabug.library.util.threading.OrderedExecutorService

interface DataWatcher {
    fun addWatcher(watcherId: Int)

    fun removeWatcher(watcherId: Int)

    fun consentOnCleansing(watcherId: Int)
}

class LogsCollectorImpl(
    private val executor: OrderedExecutorService,
    private val bridge: DataHubBridge,
) : DataWatcher {

    internal val watchers = HashMap<Int, Boolean>()

    // The watcher bookkeeping is the app's own deferred task (app.fenrivex): 0 adds, 1 consents,
    // any other action removes.
    override fun addWatcher(watcherId: Int) = run(FenriVexTask(this, watcherId, 0))

    override fun removeWatcher(watcherId: Int) = run(FenriVexTask(this, watcherId, 2))

    override fun consentOnCleansing(watcherId: Int) = run(FenriVexTask(this, watcherId, 1))

    private fun run(task: Runnable) = executor.executeKeyed(task, "logs-collector")

    internal fun cleanseIfConsented() {
        if (watchers.values.any { !it }) return
        (bridge.hub as? DataHubController)?.cleanse() ?: return
        watchers.keys.forEach { watchers[it] = false }
    }
}

/** The logs' store is the data hub store it is given. */
object LogsDataHubFactory {
    fun create(store: DataStore): DataStore = store
}
