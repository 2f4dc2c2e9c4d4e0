/*
 * Base ThreadFactory whose threads take a numbered name built from the prefix passed by the
 * subclass.
 */
package com.instabug.library.util.threading

import java.util.concurrent.ThreadFactory

// Each thread is named "IBG-<prefix>-<count>" once it starts running.
internal abstract class NamedThreadFactory(private val namePrefix: String) : ThreadFactory {

    private var threadCount = 0
    override fun newThread(runnable: Runnable): Thread = NamedThread(runnable, this)

    private class NamedThread(runnable: Runnable, private val factory: NamedThreadFactory) : Thread(runnable) {
        override fun run() {
            // The number is taken under the factory's lock when the thread starts, so the first
            // two threads started get 0 and 1.
            name = "IBG-${factory.namePrefix}-${synchronized(factory) { factory.threadCount++ }}"
            super.run()
        }

        override fun interrupt() {
            super.interrupt()
        }
    }
}
