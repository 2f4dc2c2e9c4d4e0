// Stands in for the Instabug SDK's AbstractOperatorEventBus (not served by any registry): a bus
// that takes what an upstream bus posts through onNext, which decides what it posts itself. It
// subscribes upstream when it gets a subscriber; disposing that subscription ends both.
package com.instabug.library.core.eventbus.instabugeventbus

import com.instabug.library.core.eventbus.eventpublisher.IBGCompositeDisposable

abstract class AbstractOperatorEventBus<I, O>(private val upstream: InstabugEventBus<I>?) : InstabugEventBus<O>() {

    abstract fun onNext(value: I?)

    override fun subscribe(subscriber: (O) -> Unit): IBGCompositeDisposable {
        val composite = IBGCompositeDisposable()
        composite.add(super.subscribe(subscriber))
        upstream?.let { composite.add(it.subscribe { value -> onNext(value) }) }
        return composite
    }
}
