// Stands in for the Instabug SDK's IBGCompositeDisposable (not served by any registry): several
// subscriptions ended together.
package com.instabug.library.core.eventbus.eventpublisher

import java.util.concurrent.CopyOnWriteArrayList

class IBGCompositeDisposable : IBGDisposable {
    private val disposables = CopyOnWriteArrayList<IBGDisposable>()

    fun add(disposable: IBGDisposable) {
        disposables.add(disposable)
    }

    override fun dispose() {
        disposables.forEach { it.dispose() }
        disposables.clear()
    }
}
