// Stands in for the Instabug SDK's DefensiveRunnable (not served by any registry): runs a task and
// logs what it throws, so one failing task does not kill its worker thread. It is equal to the
// task it wraps, so executors that key tasks by hash code see the same key.
package com.instabug.library.util.threading

import com.instabug.library.util.InstabugSDKLogger

internal class DefensiveRunnable(private val runnable: Runnable?) : Runnable {
    override fun run() {
        try {
            runnable?.run()
        } catch (t: Throwable) {
            InstabugSDKLogger.e("IBG-Core", "Task failed on " + Thread.currentThread().name, t)
        }
    }

    override fun hashCode(): Int = runnable?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean =
        other === this || (other is DefensiveRunnable && other.runnable == runnable)
}
