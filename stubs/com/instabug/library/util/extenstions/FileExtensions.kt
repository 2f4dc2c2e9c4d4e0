// Stands in for the Instabug SDK's File helpers of its file store.
package com.instabug.library.util.extenstions

import com.instabug.library.internal.filestore.Directory
import java.io.File

/** This file as a file-store directory. */
fun File.asDirectory(): Directory = Directory(parentFile, name)

/** This file when it exists, otherwise null. */
fun <T : File> T.takeIfExists(): T? = takeIf { it.exists() }

/** Deletes the file or directory with its content; a failure is only logged. */
fun File.deleteSafely() {
    runCatching { deleteRecursively() }.onFailure { android.util.Log.w("IBG-Core", "Couldn't delete $path", it) }
}

/** Makes the directory with its parents; a failure is only logged. */
fun File.mkdirsSafely() {
    runCatching { mkdirs() }.onFailure { android.util.Log.w("IBG-Core", "Couldn't make $path", it) }
}
