/*
 * Event bus for app state events that drops any event whose timestamp is not newer than the last
 * accepted one, and hands accepted events to a background pool for delivery.
 */
package com.instabug.library.core.eventbus

import app.tasks.DispatchTask
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus
import com.instabug.library.util.threading.PoolProvider

object AppStateEventBus : InstabugEventBus<AppStateEvent>() {

    private var lastEventTimestamp = 0L

    public fun postAppStateEvent(event: AppStateEvent?) {
        event ?: return

        // Equal timestamps are dropped too: if the last accepted timestamp is 100, an event at 100
        // is skipped and one at 101 is posted.
        if (event.timestamp > lastEventTimestamp) {
            lastEventTimestamp = event.timestamp
            // Delivery runs on a pool thread through super.post (DispatchTask 19 calls c), because
            // this object's post always throws.
            PoolProvider.postTask(DispatchTask(19, this, event), "AppStateEventBus")
        }
    }

    fun c(bus: AppStateEventBus, event: AppStateEvent) = bus.deliver(event)

    private fun deliver(event: AppStateEvent) = super.post(event)

    override fun post(t: AppStateEvent) {
        throw NullPointerException()
    }
}
