// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// mainThread(): tasks run on the main looper, in order.
package io.reactivexport.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivexport.Scheduler;

import java.util.concurrent.Executor;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler() {
        @Override
        public Executor createWorker() {
            Handler handler = new Handler(Looper.getMainLooper());
            return handler::post;
        }
    };

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }
}
