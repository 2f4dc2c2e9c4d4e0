// Stands in for the Instabug SDK's IBGCoreEventSubscriber (not served by any registry): a
// subscriber of SDK events, and subscribe(), which hands it the core events.
package com.instabug.library.core.eventbus.coreeventbus

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable

fun interface IBGCoreEventSubscriber<T> {
    fun onNewEvent(event: T?)

    companion object {
        @JvmStatic
        fun subscribe(subscriber: (IBGSdkCoreEvent) -> Unit): IBGDisposable =
            IBGCoreEventPublisher.subscribe(subscriber)

        @JvmStatic
        fun subscribe(subscriber: IBGCoreEventSubscriber<IBGSdkCoreEvent>): IBGDisposable =
            IBGCoreEventPublisher.subscribe { subscriber.onNewEvent(it) }
    }
}
