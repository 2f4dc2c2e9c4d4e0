// Stands in for the Instabug SDK's IBGCoreEventPublisher (not served by any registry): the core
// event bus; events reach the subscribers in the order posted, on a background thread.
package com.instabug.library.core.eventbus.coreeventbus

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus
import com.instabug.library.util.threading.PoolProvider

object IBGCoreEventPublisher {
    private val bus = InstabugEventBus<IBGSdkCoreEvent>()

    @JvmStatic
    fun post(event: IBGSdkCoreEvent) {
        PoolProvider.postTask(Runnable { bus.post(event) }, "IBGCoreEventPublisher")
    }

    internal fun subscribe(subscriber: (IBGSdkCoreEvent) -> Unit): IBGDisposable = bus.subscribe(subscriber)
}
