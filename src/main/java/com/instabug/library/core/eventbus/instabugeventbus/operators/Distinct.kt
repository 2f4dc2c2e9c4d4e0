/*
 * Forwards a value only when it is non-null and differs by equals from the last forwarded value;
 * for example, A, A, B, A posts A, B, A.
 */
package com.instabug.library.core.eventbus.instabugeventbus.operators

import com.instabug.library.core.eventbus.instabugeventbus.AbstractOperatorEventBus

class Distinct<T> protected constructor() : AbstractOperatorEventBus<T, T>(null) {
    private var lastValue: T? = null

    override fun onNext(value: T?) {
        var v = value
        if (v == lastValue) {
            v = null
        }
        if (v != null) {
            lastValue = v
            post(v)
        }
    }
}
