// Stands in for the Instabug SDK's data hub: stores that keep the SDK's data for each app launch, in a
// launch directory under the hub's directory, told the SDK's core events and cleansed together.
package com.instabug.library.datahub

import android.content.Context
import app.tasks.DispatchTask
import com.instabug.anr.MultiTaskRunnable
import com.instabug.library.AppLaunchIDProvider
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.OperationsDirectory
import com.instabug.library.internal.filestore.z_2
import com.instabug.library.util.threading.OrderedExecutorService
import java.io.File
import java.util.concurrent.Future

/** A store of the hub that is given the launch directory it keeps its data in. */
interface g_2 {
    fun f(directory: Directory): Future<*>
}

/** A store of the hub that is told the SDK's core events. */
interface k_2 {
    fun a(event: IBGSdkCoreEvent)
}

/** A store of the hub. */
interface DataStore : g_2, k_2 {
    /** Drops what the store keeps. */
    fun cleanse(): Future<*>
}

interface DataHub

/** The hub's directory: one span directory per app launch, the current one named by the launch id. */
class j_2(parent: File?, private val launchId: String?) : OperationsDirectory(parent, "data-hub") {
    override fun a(): Directory? = launchId?.let { Directory(this, it) }

    override fun listSpansDirectories(): List<Directory> =
        listFiles { file -> file.isDirectory }?.map { Directory(this, it.name) }.orEmpty()
}

/** Makes the hub's directory for the launch id it was last given. */
class DataHubFactory(private val config: Config) : z_2 {
    /** Where the hub keeps its directory: the context, and the root directory in it. */
    class Config(val ctxGetter: () -> Context?, val rootDirGetter: (Context) -> File?)

    private var launchId: String? = null

    override fun a(sessionId: String?) {
        launchId = sessionId
    }

    override fun invoke(): j_2? {
        val context = config.ctxGetter() ?: return null
        val root = config.rootDirGetter(context) ?: return null
        return j_2(root, launchId)
    }
}

/**
 * The hub: its stores, and the directory of the current launch (set once the stores were given it).
 * b makes the hub's directory for a launch.
 */
class DataHubController(
    val executor: OrderedExecutorService,
    config: DataHubFactory.Config,
    val stores: List<DataStore>
) : DataHub {
    @JvmField
    val b: DataHubFactory = DataHubFactory(config)

    @Volatile
    var spansDirectory: j_2? = null

    init {
        // The SDK's core events reach the stores, in order.
        IBGCoreEventSubscriber.subscribe { event: IBGSdkCoreEvent -> executor.executeKeyed(DispatchTask(22, this, event), KEY) }
    }

    /** As the SDK starts: the app launch's directory is made and handed to the stores. */
    fun start() = executor.executeKeyed(DispatchTask(21, this, AppLaunchIDProvider.spanID), KEY)

    /** The stores drop what they keep, and the launches' directories go. */
    fun cleanse() = executor.executeKeyed(MultiTaskRunnable(this, 23), KEY)

    private companion object {
        const val KEY = "data-hub"
    }
}

/** Hands the hub to the logs collector. */
class DataHubBridge(val hub: DataHub)

/** Passes everything on to the wrapped store. */
class DataStoreWrapper(private val store: DataStore) : DataStore by store
