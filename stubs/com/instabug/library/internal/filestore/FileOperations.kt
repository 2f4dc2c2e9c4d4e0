// Stands in for the Instabug SDK's file-store operations: reading, writing, creating and deleting the
// files of a Directory, and chaining such operations.
package com.instabug.library.internal.filestore

import org.json.JSONObject
import java.io.File

/** Keeps the last JSON object read. */
class JSONObjectAggregator : DataAggregator<JSONObject> {
    private var last: JSONObject? = null

    override fun b(data: JSONObject) {
        last = data
    }

    override fun a(): JSONObject? = last
}

/** Reads each line of the selected file as a JSON object into the aggregator and gives its result. */
class ReadJSONFromFile<D : Directory>(
    private val selector: FileSelector<D>,
    private val aggregator: DataAggregator<*>
) : FileOperation<D, Any?> {
    override fun invoke(directory: D): Any? {
        val file = selector(directory)?.takeIf { it.isFile } ?: return null
        file.readLines().filter { it.isNotBlank() }.forEach { aggregator.b(JSONObject(it)) }
        return aggregator.a()
    }
}

/** Writes the JSON object as the selected file's content; gives the file, or null when none is selected. */
class WriteJSONToFile<D : Directory>(
    private val selector: FileSelector<D>,
    private val json: JSONObject
) : FileOperation<D, File?> {
    override fun invoke(directory: D): File? =
        selector(directory)?.also { it.writeText(json.toString() + "\n") }
}

/** Creates the selected file if it isn't there; gives the file, or null when none is selected. */
class CreateNewFile<D : Directory>(private val selector: FileSelector<D>) : FileOperation<D, File?> {
    override fun invoke(directory: D): File? =
        selector(directory)?.also {
            it.parentFile?.mkdirs()
            it.createNewFile()
        }
}

/** Deletes the selected file; gives whether a file was deleted. */
class DeleteFile<D : Directory>(private val selector: FileSelector<D>) : FileOperation<D, Boolean> {
    override fun invoke(directory: D): Boolean = selector(directory)?.delete() ?: false
}

/** Deletes the oldest files of the directory until at most limit are left. */
class DeleteOldestFilesOnLimit<D : Directory>(private val limit: Int) : FileOperation<D, Unit> {
    override fun invoke(directory: D) {
        val files = directory.listFiles()?.filter { it.isFile }.orEmpty()
        files.sortedWith(newestFirst).drop(maxOf(limit, 0)).forEach { it.delete() }
    }
}

/** The most recently written file of a directory (of two written in the same instant, the greater name). */
object MostRecentFileSelector : FileSelector<Directory> {
    override fun invoke(directory: Directory): File? =
        directory.listFiles()?.filter { it.isFile }?.sortedWith(newestFirst)?.firstOrNull()
}

private val newestFirst: Comparator<File> =
    compareByDescending<File> { it.lastModified() }.thenByDescending { it.name }

/**
 * Chains operations on one directory: each runs in turn, and the chain gives the last one's result.
 * With a span selector, buildAndExecute runs the chain on the span (or spans) that the selector picks
 * from an operations directory.
 */
class OperationScopeBuilder<D : Directory>(private var chain: FileOperation<D, Any?>) {

    private var spanSelector: SpanSelector? = null
    private var multiSpansSelector: MultiSpansSelector? = null

    fun then(next: FileOperation<D, Any?>): OperationScopeBuilder<D> {
        val first = chain
        chain = FileOperation { directory ->
            first(directory)
            next(directory)
        }
        return this
    }

    val operation: FileOperation<D, Any?>
        get() = chain

    /** Runs the chain on the one span the selector picks. */
    fun onSpan(selector: SpanSelector): OperationScopeBuilder<D> {
        spanSelector = selector
        return this
    }

    /** Runs the chain on each span the selector picks. */
    fun onMultiSpans(selector: MultiSpansSelector): OperationScopeBuilder<D> {
        multiSpansSelector = selector
        return this
    }

    /**
     * Runs the chain on the directory, or on its selected spans, and gives the result (a list of
     * results for several spans); nothing runs without a directory.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildAndExecute(directory: Directory?): Any? {
        directory ?: return null
        multiSpansSelector?.let { selector ->
            val spans = selector(directory) as? List<*> ?: return emptyList<Any?>()
            return spans.filterIsInstance<Directory>().map { chain(it as D) }
        }
        spanSelector?.let { selector ->
            val span = selector(directory as OperationsDirectory) ?: return null
            return chain(span as D)
        }
        return chain(directory as D)
    }
}
