// Stands in for the Instabug SDK's auto screen recording helper: whether the session is being
// recorded, the subscription to the session's state, and its end.
package com.instabug.library.internal.video;

import io.reactivexport.disposables.Disposable;

public class InternalAutoScreenRecorderHelper {
    private static final InternalAutoScreenRecorderHelper instance = new InternalAutoScreenRecorderHelper();
    private volatile boolean recording;
    public volatile boolean stopHandled;
    public Disposable sessionDisposable;

    public static InternalAutoScreenRecorderHelper a() {
        return instance;
    }

    public boolean isRecording() {
        return recording;
    }

    /** The recording of this session ends here. */
    public void d() {
        recording = false;
        stopHandled = true;
        Disposable subscription = sessionDisposable;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
