/*
 * Uploads one early crash over the network and returns a follow-up task. createUploadTask either
 * returns a task that updates the crash status and logs a rate-limit message, or calls
 * sendRequest. sendRequest builds the request, records the current time in the crash settings, and
 * runs the request on the calling thread with EarlyCrashUploadCallbacks holding a future.
 */
package com.instabug.early_crash.network

import com.torriria.wallet.utils.debug.MaintenanceTask
import com.instabug.commons.logging.getOrReportError
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.SimpleCompletableFuture
import org.json.JSONObject

class NetworkCrashUploader(
    val cacheHandler: EarlyCrashCache,
    val requestFactory: CrashRequestFactory,
    val networkManager: NetworkManager,
    val crashSettings: com.instabug.crash.settings.a_2
) : CrashUploader {
    override fun createUploadTask(
        id: String,
        jsonObject: JSONObject,
        cacheExecMode: OperationRunner,
        onSent: ((RequestResponse) -> Unit)?
    ): Any? {
        val result = runCatching {
            // When crashSettings.b() returns true, no request is made. The returned task defers
            // onRateLimited until the caller runs it.
            if (crashSettings.b()) {
                Runnable {
                    onRateLimited(
                        id,
                        cacheExecMode
                    )
                }
            } else {
                sendRequest(id, jsonObject, cacheExecMode, onSent).get() as Runnable?
            }
        }
        // Failures are reported and turned into a null result, so the caller has nothing to run.
        return getOrReportError(true, "Error while syncing early crashes", result, null)
    }

    fun onRateLimited(crashId: String, cacheExecMode: OperationRunner) {
        cacheHandler.updateCrashStatus(crashId, cacheExecMode)
        val string = java.lang.String.format(
            "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
            "Crashes"
        )
        InstabugSDKLogger.a("IBG-CR", string)
    }

    fun sendRequest(
        crashId: String,
        json: JSONObject,
        operationRunner: OperationRunner,
        onSent: ((RequestResponse) -> Unit)?
    ): SimpleCompletableFuture<Any?> {
        val future = SimpleCompletableFuture<Any?>()
        val request = requestFactory.create(json)

        if (request != null) {
            // The time is recorded only when a request exists. A null request, caused by a missing
            // token, skips both this step and the network call.
            crashSettings.a(TimeUtils.currentTimeMillis())
            networkManager.doRequestOnSameThread(
                1,
                request,
                true,
                EarlyCrashUploadCallbacks(
                    future,
                    this,
                    crashId,
                    operationRunner,
                    onSent
                )
            )
        }

        // Completing a still-pending future with a fallback value lets the caller's get() return
        // at once instead of blocking.
        if (!future.isDone) {
            future.complete(MaintenanceTask(9))
        }

        return future
    }
}
