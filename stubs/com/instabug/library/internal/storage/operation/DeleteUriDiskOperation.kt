// Stands in for Instabug's disk operation that deletes the file a URI points at.
package com.instabug.library.internal.storage.operation

import android.net.Uri
import java.io.File

class DeleteUriDiskOperation(private val uri: Uri) {
    fun execute(): Boolean = uri.path?.let { File(it).delete() } ?: false
}
