// Stands in for the Instabug SDK's IBGCoreEventSubscriber (not served by any registry): a
// subscriber of SDK events, and subscribe(), which hands it the core events; a(), the app's
// foreground changes or the activities' lifecycle events.
package com.instabug.library.core.eventbus.coreeventbus

import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.tracking.ActivityLifeCycleEvent

fun interface IBGCoreEventSubscriber<T> {
    fun onNewEvent(event: T?)

    companion object {
        @JvmStatic
        fun subscribe(subscriber: (IBGSdkCoreEvent) -> Unit): IBGDisposable =
            IBGCoreEventPublisher.subscribe(subscriber)

        @JvmStatic
        fun subscribe(subscriber: IBGCoreEventSubscriber<IBGSdkCoreEvent>): IBGDisposable =
            IBGCoreEventPublisher.subscribe { subscriber.onNewEvent(it) }

        /** The app's foreground state changes. */
        @JvmStatic
        @JvmName("subscribeForeground")
        fun a(subscriber: IBGCoreEventSubscriber<Boolean>): IBGDisposable =
            InstabugCore.foregroundEvents.subscribe { subscriber.onNewEvent(it) }

        /** The activities' lifecycle events. */
        @JvmStatic
        @JvmName("subscribeActivityEvents")
        fun a(subscriber: IBGCoreEventSubscriber<ActivityLifeCycleEvent>): IBGDisposable =
            InstabugCore.activityEvents.subscribe { subscriber.onNewEvent(it) }
    }
}
