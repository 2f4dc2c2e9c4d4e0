/*
 * Wraps a synchronous crash uploader so that each upload task is built on the given executor. The
 * wrapped uploader is exposed only through the CrashUploader interface.
 */
package com.instabug.early_crash.network

import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.util.concurrent.ExecutorService

class AsyncCrashUploader(
    synchronousUploader: NetworkCrashUploader,
    val executor: ExecutorService
) : CrashUploader {
    val synchronousUploader: CrashUploader = synchronousUploader

    override fun createUploadTask(
        id: String,
        jsonObject: JSONObject,
        cacheExecMode: com.instabug.early_crash.threading.OperationRunner,
        onSent: ((RequestResponse) -> Unit)?
    ): Any? {
        // Returns the executor's Future, not a Runnable. The Future's result is the wrapped
        // uploader's Runnable or null.
        return executor.submit(UploadCallable(synchronousUploader, id, jsonObject, cacheExecMode, onSent))
    }
}
