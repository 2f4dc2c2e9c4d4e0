// Stands in for the Instabug SDK's file-store spans: an operations directory holds one span directory
// per session (or launch); selectors pick the spans an operation runs on, and operations make, fill
// and drop them.
package com.instabug.library.internal.filestore

import org.json.JSONObject
import java.io.File

/** A directory of span directories. */
abstract class OperationsDirectory(parent: File?, name: String) : Directory(parent, name) {
    /** The current span, or null when there is none. */
    abstract fun a(): Directory?

    abstract fun listSpansDirectories(): List<Directory>
}

/** Makes an operations directory for the span id it was last given. */
interface z_2 : DirectoryFactory {
    fun a(sessionId: String?)

    override operator fun invoke(): OperationsDirectory?
}

/** Picks one span of an operations directory. */
fun interface SpanSelector {
    operator fun invoke(directory: OperationsDirectory): Directory?
}

/** Picks several spans: given the operations directory, gives a list of span directories. */
interface MultiSpansSelector {
    operator fun invoke(param: Any?): Any?
}

/** Picks the spans whose data is read or dropped together. */
interface SpansSelector : MultiSpansSelector

/** Data that is written as one JSON object. */
interface d_2 {
    fun b(): JSONObject?
}

class CurrentSpanSelector : SpanSelector {
    override fun invoke(directory: OperationsDirectory): Directory? = directory.a()
}

class MatchingIDSpanSelector(private val id: String) : SpanSelector {
    override fun invoke(directory: OperationsDirectory): Directory? =
        directory.listSpansDirectories().firstOrNull { it.name == id }
}

/** The spans of the given ids. */
class i_2(private val ids: List<String>) : SpansSelector {
    override fun invoke(param: Any?): Any =
        (param as OperationsDirectory).listSpansDirectories().filter { it.name in ids }
}

/** Every span: the store is cleaned of all of them. */
class FileStoreCleaner : MultiSpansSelector {
    override fun invoke(param: Any?): Any = (param as OperationsDirectory).listSpansDirectories()
}

/** On shutdown, the spans in which nothing was recorded. */
class ShutdownSpansSelector : MultiSpansSelector {
    override fun invoke(param: Any?): Any =
        (param as OperationsDirectory).listSpansDirectories().filter { it.listFiles().isNullOrEmpty() }
}

/** The spans beyond the 100 newest. */
class q : MultiSpansSelector {
    override fun invoke(param: Any?): Any =
        (param as OperationsDirectory).listSpansDirectories()
            .sortedWith(compareByDescending<Directory> { it.lastModified() }.thenByDescending { it.name })
            .drop(LIMIT)

    private companion object {
        const val LIMIT = 100
    }
}

/** Drops the span it runs on, with its files (the store keeps no span it is run on). */
class FileStoreConfig : FileOperation<Directory, Boolean> {
    override fun invoke(directory: Directory): Boolean = directory.deleteRecursively()
}

/** Makes the directory it runs on. */
class l_2 : FileOperation<Directory, Boolean> {
    override fun invoke(directory: Directory): Boolean = directory.mkdirs() || directory.isDirectory
}

/** Deletes the directory it runs on, with its files. */
class g_2 : FileOperation<Directory, Boolean> {
    override fun invoke(directory: Directory): Boolean = !directory.exists() || directory.deleteRecursively()
}

/** Appends the data's JSON object as a line of the selected file. */
class WriteOperation<D : Directory>(
    private val selector: FileSelector<D>,
    private val data: d_2
) : FileOperation<D, File?> {
    override fun invoke(directory: D): File? {
        val json = data.b() ?: return null
        return selector(directory)?.also {
            it.parentFile?.mkdirs()
            it.appendText(json.toString() + "\n")
        }
    }
}
