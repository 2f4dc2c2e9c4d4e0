// Stands in for Instabug's contract of a feature's cache directory.
package com.instabug.commons.caching

import java.io.File

interface FileCacheDirectory {
    fun getFileDirectory(): File?

    /** Deletes the directory with its contents, if there is one. */
    fun deleteFileDir() {
        getFileDirectory()?.takeIf { it.exists() }?.deleteRecursively()
    }
}
