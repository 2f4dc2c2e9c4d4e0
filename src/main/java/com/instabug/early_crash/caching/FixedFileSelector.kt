/*
 * Returns its preset file whatever directory is passed; used to read an already chosen file.
 */
package com.instabug.early_crash.caching

import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.FileSelector
import java.io.File

internal class FixedFileSelector(private val file: File) : FileSelector<Directory> {
    override fun invoke(directory: Directory): File = file
}
