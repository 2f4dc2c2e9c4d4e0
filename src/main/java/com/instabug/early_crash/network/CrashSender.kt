package com.instabug.early_crash.network

import com.instabug.commons.logging.ExtensionsKt
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.ExecutorService

class CrashSender(
    val cacheHandler: com.instabug.early_crash.caching.b,
    uploader: NetworkCrashUploader,
    val executor: ExecutorService,
    val metadataMapper: com.instabug.early_crash.model.c,
    val callback: OnCrashSentCallback
) : d_2 {
    val uploader: f_2 = uploader

    fun sendCrash(crashId: String) {
        val result = runCatching {
            // The crash is read and uploaded on the calling thread. Any exception is caught into
            // result rather than thrown.
            val crashJson = cacheHandler.a(crashId, com.instabug.early_crash.threading.a_2.a_3.a())

            if (crashJson != null) {
                // The callback fires only when the mapper produces metadata from this crash's JSON
                // and the response.
                val runnable = uploader.a(crashId, crashJson, com.instabug.early_crash.threading.a_2.a_3.a()) { response ->
                    val crashMetadata = metadataMapper.a(crashJson to response) as CrashMetadata?
                    crashMetadata?.let {
                        callback.a(it)
                    }
                } as Runnable?

                if (runnable != null) {
                    // The uploader hands back a follow-up step instead of running it, so it runs
                    // here when present.
                    runnable.run()
                }
            } else {
                val errorMsg = "Something went wrong retrieving crash with id $crashId"
                InstabugSDKLogger.b("IBG-CR", errorMsg)

            }
        }
        ExtensionsKt.f("Something went wrong retrieving crash with id $crashId", result, true)
    }
}
