// Stands in for the Instabug SDK's NamedSingleExecutor (not served by any registry): one worker
// thread, named after the executor, that runs its queue in order.
package com.instabug.library.util.threading

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal open class NamedSingleExecutor(identifier: String) : ThreadPoolExecutor(
    1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), PriorityThreadFactory(identifier)
)
