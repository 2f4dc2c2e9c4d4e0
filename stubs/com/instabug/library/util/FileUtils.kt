// Stands in for Instabug's file helpers that the clean-up tasks use.
package com.instabug.library.util

import com.instabug.library.Instabug
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File

object FileUtils {

    /** The files in Instabug's internal directory whose names start with [prefix]. */
    @JvmStatic
    fun j(prefix: String): List<File> =
        AttachmentManager.getAttachmentInternalDirectory(Instabug.getApplicationContext())
            ?.listFiles { _, name -> name.startsWith(prefix) }?.toList().orEmpty()

    /** Copies the file at [path] into the directory [dir]; the copy's path. */
    @JvmStatic
    fun b(context: android.content.Context?, path: String?, dir: String?): String =
        File(path.orEmpty()).let { it.copyTo(File(dir.orEmpty(), it.name), overwrite = true).path }

    /** Deletes the file at [path]; true once it is gone. */
    @JvmStatic
    fun k(path: String): Boolean = File(path).let { it.delete() || !it.exists() }
}
