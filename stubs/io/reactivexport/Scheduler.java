// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// A scheduler hands out workers; each worker runs its tasks one at a time, in order.
package io.reactivexport;

import java.util.concurrent.Executor;

public abstract class Scheduler {
    public abstract Executor createWorker();
}
