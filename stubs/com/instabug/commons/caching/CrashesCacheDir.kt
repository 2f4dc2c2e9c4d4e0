// Stands in for Instabug's crashes cache directory: <files>/instabug_crash/sessions/<session id>,
// one directory per session. Old session directories are cleansed once every watcher consented
// (or at once when nobody watches).
package com.instabug.commons.caching

import android.content.Context
import java.io.File

class CrashesCacheDir(private val ctxGetter: () -> Context?) : SessionCacheDirectory {

    /** The running session's id. */
    @JvmField
    var g_3: String? = null

    /** The root directory, in the files of the application running now (each Robolectric test has its own). */
    @JvmField
    val e_3: Lazy<File?> = object : Lazy<File?> {
        override val value: File? get() = ctxGetter()?.let { File(it.filesDir, "instabug_crash${File.separator}sessions") }
        override fun isInitialized() = true
    }

    private val watchers = mutableSetOf<Int>()
    private val consents = mutableSetOf<Int>()

    fun getRootDir(): File? = e_3.value

    override fun getFileDirectory(): File? = getRootDir()

    override val currentSessionDirectory: File?
        get() = synchronized(this) {
            val id = g_3 ?: return null
            getRootDir()?.let { a_2.b(it, id) }
        }

    override val oldSessionsDirectories: List<File>
        get() = synchronized(this) {
            getRootDir()?.listFiles { f -> f.isDirectory && f.name != g_3 }?.sortedBy { it.name }.orEmpty()
        }

    /** Called when a new session starts: with nobody watching, old sessions are dropped now. */
    fun a() = synchronized(this) {
        consents.clear()
        if (watchers.isEmpty()) cleanse()
    }

    override fun addWatcher(watcherId: Int) = synchronized(this) { watchers.add(watcherId); Unit }

    override fun removeWatcher(watcherId: Int) = synchronized(this) {
        watchers.remove(watcherId)
        consents.remove(watcherId)
        if (watchers.isEmpty() || consents.containsAll(watchers)) cleanse()
    }

    override fun consentOnCleansing(watcherId: Int) = synchronized(this) {
        consents.add(watcherId)
        if (consents.containsAll(watchers)) cleanse()
    }

    private fun cleanse() {
        oldSessionsDirectories.forEach { it.deleteRecursively() }
    }

    object a_2 {
        @JvmStatic
        fun b(root: File, sessionId: String): File = File(root, sessionId)
    }
}
