// Stands in for the Instabug SDK's InstabugEventBus (not served by any registry): what is posted
// reaches every subscriber, on the posting thread; a subscriber that throws is logged and the
// others still receive the event.
package com.instabug.library.core.eventbus.instabugeventbus

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.CopyOnWriteArrayList

open class InstabugEventBus<T> {
    private val subscribers = CopyOnWriteArrayList<(T) -> Unit>()

    open fun post(t: T) {
        for (subscriber in subscribers) {
            try {
                subscriber(t)
            } catch (e: Exception) {
                InstabugSDKLogger.e("IBG-Core", "An event subscriber failed", e)
            }
        }
    }

    open fun subscribe(subscriber: (T) -> Unit): IBGDisposable {
        subscribers.add(subscriber)
        return IBGDisposable { subscribers.remove(subscriber) }
    }
}
