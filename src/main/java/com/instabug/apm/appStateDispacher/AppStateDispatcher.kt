/*
 * Subscribes to app state events filtered through DistinctBy, keyed on each event's class. Every
 * delivered event is handled on the keyed executor: it is stored as lastEvent, mapped to
 * SDK_BACKGROUND or SDK_FOREGROUND, and passed to the registered listeners. Listeners are held in
 * a synchronized set with weak keys, so a listener that nothing else references can be collected.
 */
package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.core.eventbus.eventpublisher.IBGCompositeDisposable
import com.instabug.library.core.eventbus.instabugeventbus.operators.DistinctBy
import com.instabug.apm.common.concurrent.KeyedExecutorService

import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps the latest app state event, recorded on the keyed executor, and tells the registered listeners.
 */
internal class AppStateDispatcher(private val executor: KeyedExecutorService) {

    private var subscription: IBGCompositeDisposable? = null
    /**
     * Volatile because it is written on the executor and may be read from other threads.
     */
    @Volatile
    var lastEvent: AppStateEvent? = null
        private set
    private val distinctEvents = DistinctBy(AppStateEventBus) { event: AppStateEvent? -> event?.javaClass?.kotlin }
    internal val observers: MutableSet<Any> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun subscribe() {
        // The null check makes repeated calls subscribe only once.
        if (subscription == null) {
            subscription = distinctEvents.subscribe(::dispatchAndUpdateCurrentState) as IBGCompositeDisposable
        }
    }

    private fun dispatchAndUpdateCurrentState(event: AppStateEvent) {
        executor.execute {
            lastEvent = event
            // Every event that is not a BackgroundAppStateEvent maps to SDK_FOREGROUND.
            val mapped = if (event is AppStateEvent.BackgroundAppStateEvent) AppStateEvents.SDK_BACKGROUND else AppStateEvents.SDK_FOREGROUND
            // Copies the set under its lock, then calls the listeners outside it.
            synchronized(observers) { observers.toList() }.forEach { (it as AppStateEventListener).onAppStateEvent(mapped) }
        }
    }

    fun register(listener: AppStateEventListener) {
        observers.add(listener)
    }

}
