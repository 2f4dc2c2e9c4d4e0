package com.instabug.early_crash.network

import java.util.concurrent.ExecutorService

class RetryCrashSyncer(
    val cacheHandler: com.instabug.early_crash.caching.b,
    uploader: NetworkCrashUploader,
    val executor: ExecutorService
) : d_2 {
    val uploader: f_2 = uploader

    /**
     * Retry cap, fixed at three and held as a Long.
     */
    val maxRetries: Long = 3L
}
