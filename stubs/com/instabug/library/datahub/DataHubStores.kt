// Stands in for the Instabug SDK's data hub stores: each keeps its data as a file of JSON lines in the
// current launch's directory, at most its limit of them (the newest), and does its work in order on the
// SDK's keyed executor.
package com.instabug.library.datahub

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.util.LimitConstraintApplier
import com.instabug.library.util.threading.OrderedExecutorService
import java.io.File
import java.util.concurrent.Future

/** A store's limit: the base limit, as the device's constraints allow it. */
class LimitedDataHubConstraints(private val baseLimit: Int, private val applier: LimitConstraintApplier) {
    val limit: Int
        get() = applier.applyConstraints(baseLimit)
}

abstract class LimitedFileStore internal constructor(
    private val executor: OrderedExecutorService,
    private val constraints: LimitedDataHubConstraints,
    private val fileName: String
) : DataStore {
    @Volatile
    private var file: File? = null

    private val key = "data-hub-$fileName"

    override fun f(directory: Directory): Future<*> = executor.submitKeyed(key) {
        directory.mkdirs()
        file = File(directory, fileName)
        trim()
    }

    /** A core event may come with a new limit: the store is trimmed to it. */
    override fun a(event: IBGSdkCoreEvent) {
        executor.executeKeyed({ trim() }, key)
    }

    override fun cleanse(): Future<*> = executor.submitKeyed(key) {
        file?.delete()
    }

    private fun trim() {
        val target = file?.takeIf { it.isFile } ?: return
        val lines = target.readLines()
        val keep = constraints.limit.coerceAtLeast(0)
        if (lines.size > keep) target.writeText(lines.takeLast(keep).joinToString("") { it + "\n" })
    }
}

class DataHubQueue(executor: OrderedExecutorService, constraints: LimitedDataHubConstraints) :
    LimitedFileStore(executor, constraints, "queue.txt")

class OrderedLimitedDataHub(executor: OrderedExecutorService, constraints: LimitedDataHubConstraints) :
    LimitedFileStore(executor, constraints, "ordered.txt")
