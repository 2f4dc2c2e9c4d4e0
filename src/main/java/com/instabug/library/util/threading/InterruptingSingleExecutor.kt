package com.instabug.library.util.threading

internal class InterruptingSingleExecutor(identifier: String) : NamedSingleExecutor(identifier) {
    private var worker: Thread? = null

    /**
     * Drops pending tasks and interrupts the worker while it is in a timed wait.
     */
    @Synchronized
    override fun execute(command: Runnable?) {
        // A worker in a timed wait loses its pending tasks and is interrupted, so the new task
        // runs next.
        if (worker?.state == Thread.State.TIMED_WAITING) {
            queue.clear()
            worker?.interrupt()
        }
        super.execute {
            // Recorded so the next execute can check this thread's state.
            worker = Thread.currentThread()
            command?.run()
        }
    }
}
