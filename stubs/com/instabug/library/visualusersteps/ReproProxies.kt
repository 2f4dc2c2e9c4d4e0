// Stands in for the Instabug SDK's repro capturing proxies (not served by any registry): the
// steps capturer (over the shared repro steps holder), the screenshots capturer (over the
// screenshots directory) and the composite that holds both; they work on the ordered executor.
package com.instabug.library.visualusersteps

import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.util.threading.OrderedExecutorService

class ReproStepsCapturingProxyImpl(
    val holder: ReproProxySingleton,
    val executor: OrderedExecutorService,
) : ReproStepsCapturingProxy

class ScreenshotsCapturingProxyImpl(
    val directory: WatchableSpansCacheDirectory,
    val executor: OrderedExecutorService,
) : ScreenshotsCapturingProxy

class CompositeReproCapturingProxy(val proxies: List<ReproCapturingProxy>) : ReproCapturingProxy

/** The one holder of the reproduction steps captured in this process: the visual user steps. */
class ReproProxySingleton private constructor() {
    @JvmField val steps = n()

    companion object {
        private val instance = ReproProxySingleton()

        @JvmStatic
        fun getInstance(): ReproProxySingleton = instance
    }
}
