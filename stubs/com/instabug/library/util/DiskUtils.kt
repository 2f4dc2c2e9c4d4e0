// Stands in for Instabug's disk helper that lists a directory.
package com.instabug.library.util

import java.io.File

object DiskUtils {

    /** The files directly in [directory]; none when it is missing. */
    @JvmStatic
    fun b(directory: File): List<File> = directory.listFiles()?.toList().orEmpty()
}
