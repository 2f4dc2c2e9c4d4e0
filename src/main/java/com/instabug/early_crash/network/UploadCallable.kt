/*
 * Defers the creation of one upload task so that an executor can run it. The uploader's result is
 * cast to a nullable Runnable, and a result of any other type makes call throw.
 */
package com.instabug.early_crash.network

import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.util.concurrent.Callable

class UploadCallable(
    private val uploader: CrashUploader,
    private val crashId: String,
    private val crashJson: JSONObject,
    private val cacheExecMode: com.instabug.early_crash.threading.OperationRunner,
    private val callback: ((RequestResponse) -> Unit)?
) : Callable<Runnable?> {
    override fun call(): Runnable? {
        return uploader.createUploadTask(crashId, crashJson, cacheExecMode, callback) as Runnable?
    }
}
