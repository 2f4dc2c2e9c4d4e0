/*
 * Holds the cache, uploader and executor for retrying early crash syncs, with a retry limit of
 * three.
 */
package com.instabug.early_crash.network

import java.util.concurrent.ExecutorService

class RetryCrashSyncer(
    val cacheHandler: com.instabug.early_crash.caching.EarlyCrashCache,
    uploader: NetworkCrashUploader,
    val executor: ExecutorService
) : d_2 {
    val uploader: CrashUploader = uploader

    val maxRetries: Long = 3L
}
