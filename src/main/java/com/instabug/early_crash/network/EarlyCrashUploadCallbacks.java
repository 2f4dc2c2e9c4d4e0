/*
 * Turns the network callbacks of an early crash upload into completion of a
 * SimpleCompletableFuture. Whether the request fails or succeeds, the future is completed with a
 * runnable object. That object carries the uploader, the token, the executor, and either the error
 * or the response. Only the success object also receives the result callback.
 */
package com.instabug.early_crash.network;

import com.instabug.early_crash.threading.OperationRunner;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.threading.SimpleCompletableFuture;

import kotlin.jvm.functions.Function1;

public final class EarlyCrashUploadCallbacks implements Request.Callbacks {

    public final SimpleCompletableFuture future;
    public final NetworkCrashUploader uploader;
    public final String token;
    public final OperationRunner executor;
    public final Function1 callback;

    public EarlyCrashUploadCallbacks(SimpleCompletableFuture future, NetworkCrashUploader uploader, String token, OperationRunner executor, Function1 callback) {
        this.future = future;
        this.uploader = uploader;
        this.token = token;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onFailed(Object result) {
        // The cast is unchecked, so a failure result that is not a Throwable throws
        // ClassCastException and the future is left incomplete.
        Throwable error = (Throwable) result;
        this.future.complete(
                new com.lorrorex.platform.data.DispatchRunnable(uploader, token, error, executor, 6)
        );
    }

    @Override
    public final void onSucceeded(Object result) {
        RequestResponse response = (RequestResponse) result;
        this.future.complete(
                new com.lorrorex.platform.realtimeupdate.TaskRunnable(uploader, token, response, executor, callback, 2)
        );
    }

}
