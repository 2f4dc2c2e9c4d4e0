/*
 * Stores each early crash as a JSON file named by its id in the crash directory. Every method
 * first resolves the shared directory field through the factory if it is still null, then runs its
 * work on the OperationRunner it is given. Reads go through executeBlocking and return a result;
 * writes and deletes go through executeAsync. When the factory yields null or the folder is
 * absent, reads return null or an empty list and writes do nothing, and the next call tries the
 * factory again.
 */
package com.instabug.early_crash.caching

import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.DeleteFile
import com.instabug.library.internal.filestore.DeleteOldestFilesOnLimit
import com.instabug.library.internal.filestore.JSONObjectAggregator
import com.instabug.library.internal.filestore.MostRecentFileSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.WriteJSONToFile
import com.instabug.library.util.extenstions.deleteSafely
import com.instabug.library.util.extenstions.mkdirsSafely
import com.instabug.library.util.extenstions.takeIfExists
import org.json.JSONObject

internal class FileCrashCache(
    val directoryFactory: CrashDirectory.CrashDirectoryFactory
) : EarlyCrashCache {

    /**
     * Shared with CrashFileSelector, which may also set it; it stays null while the factory
     * returns null.
     */
    var directory: CrashDirectory? = null

    override fun loadCrashJson(
        id: String,
        execMode: OperationRunner
    ): JSONObject? = execMode.executeBlocking {
        if (directory == null) directory = directoryFactory.invoke()
        return@executeBlocking directory?.takeIfExists()?.run {
            ReadJSONFromFile(
                CrashFileSelector(this@FileCrashCache, id),
                JSONObjectAggregator()
            ).invoke(this) as JSONObject?
        }
    }

    override fun getCrashSummary(execMode: OperationRunner): Pair<String, JSONObject>? =
        execMode.executeBlocking {
            if (directory == null) {
                directory = directoryFactory.invoke()
            }
            val rootDir = directory?.takeIfExists() ?: return@executeBlocking null
            // An empty folder gives null, so there is no summary.
            val file = MostRecentFileSelector.invoke(rootDir) ?: return@executeBlocking null
            val crashJson = ReadJSONFromFile(
                FixedFileSelector(file),
                JSONObjectAggregator()
            ).invoke(rootDir) as JSONObject? ?: return@executeBlocking null
            // For a file 42.txt this returns the pair of 42 and its JSON.
            return@executeBlocking file.nameWithoutExtension to crashJson
        }

    override fun getAllCrashes(execMode: OperationRunner): List<String> =
        execMode.executeBlocking {
            if (directory == null) {
                directory = directoryFactory.invoke()
            }
            // A file 42.txt is listed as 42; a missing folder or a failed listing gives an empty
            // list.
            return@executeBlocking directory?.takeIfExists()?.listFiles()
                ?.map { it.nameWithoutExtension }.orEmpty()
        }

    override fun clearCrashes(execMode: OperationRunner) {
        execMode.executeAsync {
            if (directory == null) {
                directory = directoryFactory.invoke()
            }
            // Removes the folder itself; insertCrash recreates it on the next write.
            directory?.takeIfExists()?.deleteSafely()
        }
    }

    override fun insertCrash(timestamp: Long, crashJson: JSONObject, execMode: OperationRunner) {
        execMode.executeAsync {
            if (directory == null) {
                directory = directoryFactory.invoke()
            }
            directory?.let {
                // This is the only method that creates the folder; the others need it to exist
                // already.
                if (!it.exists()) it.mkdirsSafely()

                val selector = CrashFileSelector(this@FileCrashCache, timestamp.toString())
                // Both steps use the same selector, so the JSON goes into the new file
                // timestamp.txt.
                OperationScopeBuilder(CreateNewFile(selector))
                    .then(WriteJSONToFile(selector, crashJson))
                    .operation
                    .invoke(it)
            }
        }
    }

    override fun deleteCrash(limit: Int, execMode: OperationRunner) {
        execMode.executeAsync {
            if (directory == null) {
                directory = directoryFactory.invoke()
            }
            directory?.takeIfExists()?.let {
                DeleteOldestFilesOnLimit<CrashDirectory>(
                    limit
                ).invoke(it)
            }
        }
    }

    /**
     * Updating a crash's status deletes its file, so the crash leaves getAllCrashes and
     * getCrashSummary.
     */
    override fun updateCrashStatus(
        id: String,
        execMode: OperationRunner
    ) {
        execMode.executeAsync {
            if (directory == null) {
                directory = directoryFactory.invoke()
            }
            directory?.takeIfExists()?.let {
                DeleteFile(CrashFileSelector(this@FileCrashCache, id)).invoke(it)
            }
        }
    }
}
