/*
 * Sends one cached crash synchronously on the calling thread. It loads the crash JSON, asks the
 * uploader for a task and runs it, then maps the JSON and the response into metadata for the
 * sent-crash callback.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.reportIfFailed
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.ExecutorService

class CrashSender(
    val cacheHandler: EarlyCrashCache,
    uploader: NetworkCrashUploader,
    val executor: ExecutorService,
    val metadataMapper: com.instabug.early_crash.model.c,
    val callback: OnCrashSentCallback
) : d_2 {
    val uploader: CrashUploader = uploader

    fun sendCrash(crashId: String) {
        val result = runCatching {
            val crashJson = cacheHandler.loadCrashJson(crashId, OperationRunner.defaultRunner)

            if (crashJson != null) {
                // The completion lambda pairs the response with the same JSON object that the
                // request factory rewrites. A null mapping result skips the callback.
                val runnable = uploader.createUploadTask(crashId, crashJson, OperationRunner.defaultRunner) { response ->
                    val crashMetadata = metadataMapper.map(crashJson to response) as CrashMetadata?
                    crashMetadata?.let {
                        callback.onCrashSent(it)
                    }
                } as Runnable?

                if (runnable != null) {
                    runnable.run()
                }
            } else {
                val errorMsg = "Something went wrong retrieving crash with id $crashId"
                InstabugSDKLogger.b("IBG-CR", errorMsg)

            }
        }
        // Any exception from loading or uploading is caught above and reported here. A crash that
        // is missing from the cache is only logged.
        reportIfFailed("Something went wrong retrieving crash with id $crashId", result, true)
    }
}
