// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// c: the background scheduler (the SDK's ordered executor, one key per worker).
package io.reactivexport.schedulers;

import com.instabug.library.util.threading.PoolProvider;

import io.reactivexport.Scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public final class Schedulers {
    private static final AtomicLong workers = new AtomicLong();

    public static final Scheduler c = new Scheduler() {
        @Override
        public Executor createWorker() {
            String key = "rx-worker-" + workers.incrementAndGet();
            return task -> PoolProvider.getInstance().getOrderedExecutor().executeKeyed(task, key);
        }
    };

    private Schedulers() {
    }
}
