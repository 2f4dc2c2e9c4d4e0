// Stands in for the Instabug SDK's ReproScreenshotsCacheDirectory (not served by any registry):
// the watchable directory of the screenshots taken for reproduction steps, one span per launch,
// under the attachments directory. Work on it runs on the ordered executor.
package com.instabug.library.visualusersteps

import android.content.Context
import app.background.BackgroundTask
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.util.threading.OrderedExecutorService
import java.io.File

class ReproScreenshotsCacheDirectory(
    private val executor: OrderedExecutorService,
    private val contextGetter: () -> Context?,
    private val attachmentsDirectoryGetter: (Context) -> File?,
) : WatchableSpansCacheDirectory {

    private val spanName = System.currentTimeMillis().toString()
    private val watchers = HashMap<Int, Boolean>()

    private val rootDirectory: File?
        get() = contextGetter()?.let(attachmentsDirectoryGetter)?.let { File(it, "repro-screenshots") }

    override val currentSessionDirectory: File?
        get() = rootDirectory?.let { File(it, spanName) }?.takeIf { it.mkdirs() || it.isDirectory }

    /** A part watches the former launches' spans: they are kept for it, the newest four of them. */
    override fun addWatcher(watcherId: Int) = run(Runnable {
        watchers[watcherId] = false
        BackgroundTask(this, 7).run()
    })

    override fun removeWatcher(watcherId: Int) = run(Runnable {
        watchers.remove(watcherId)
        cleanseIfConsented()
    })

    override fun consentOnCleansing(watcherId: Int) = run(Runnable {
        if (watcherId in watchers) watchers[watcherId] = true
        cleanseIfConsented()
    })

    /** The span directories, the current one only with [includeCurrent]. */
    fun f(includeCurrent: Boolean): List<File> =
        rootDirectory?.listFiles { file -> file.isDirectory && (includeCurrent || file.name != spanName) }?.toList().orEmpty()

    private fun run(task: Runnable) = executor.executeKeyed(task, "repro-screenshots-dir")

    /** With every watcher consenting, the spans of former launches are deleted. */
    private fun cleanseIfConsented() {
        if (watchers.values.any { !it }) return
        rootDirectory?.listFiles()?.filter { it.name != spanName }?.forEach { it.deleteRecursively() }
        watchers.keys.forEach { watchers[it] = false }
    }

    companion object {
        /** Newest first, so that the oldest come last. */
        @JvmStatic
        fun b(): Comparator<File> = compareByDescending { it.lastModified() }
    }
}
