// Stands in for Instabug's early-crash uploader contract: builds the upload of one crash; the
// returned task (or a Future of it) finishes the upload's bookkeeping when run.
package com.instabug.early_crash.network

import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject

interface CrashUploader {
    fun createUploadTask(
        id: String,
        jsonObject: JSONObject,
        cacheExecMode: OperationRunner,
        onSent: ((RequestResponse) -> Unit)?
    ): Any?
}
