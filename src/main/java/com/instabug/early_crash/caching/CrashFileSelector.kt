/*
 * Resolves a crash id to the file id.txt in the cache's shared directory, creating that directory
 * object through the cache's factory if it is unset.
 */
package com.instabug.early_crash.caching

import com.instabug.library.internal.filestore.FileSelector
import com.instabug.library.util.extenstions.takeIfExists
import java.io.File

internal class CrashFileSelector(private val cache: FileCrashCache, private val id: String) :
    FileSelector<CrashDirectory> {
    override fun invoke(crashDirectory: CrashDirectory): File? {
        crashDirectory.run {
            if (cache.directory == null) {
                cache.directory = cache.directoryFactory.invoke()
            }
            // The file is built under cache.directory, not under the argument, and is null if that
            // folder is absent on disk.
            return cache.directory?.takeIfExists()?.run {
                File(this, "${id}.txt")
            }
        }
    }
}
