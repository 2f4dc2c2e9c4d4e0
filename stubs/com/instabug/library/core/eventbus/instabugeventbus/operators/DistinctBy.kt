// Stands in for the Instabug SDK's DistinctBy operator (not served by any registry): posts an
// upstream event only when its key differs from the last posted one; null events are dropped.
package com.instabug.library.core.eventbus.instabugeventbus.operators

import com.instabug.library.core.eventbus.instabugeventbus.AbstractOperatorEventBus
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus

class DistinctBy<T, K>(upstream: InstabugEventBus<T>, private val selector: (T?) -> K?) :
    AbstractOperatorEventBus<T, T>(upstream) {

    private var hasLast = false
    private var lastKey: K? = null

    @Synchronized
    override fun onNext(value: T?) {
        value ?: return
        val key = selector(value)
        if (hasLast && key == lastKey) return
        hasLast = true
        lastKey = key
        post(value)
    }
}
