// Stands in for Instabug's executor of delete operations on disk: runs one on the calling thread.
package com.instabug.library.internal.storage.executor

import com.instabug.library.internal.storage.operation.DeleteUriDiskOperation

class DeleteOperationExecutor(private val operation: DeleteUriDiskOperation) {
    fun a(): Boolean = operation.execute()
}
