// Stands in for the Instabug SDK's tracker of the user's touch steps: a() is the one tracker, its a
// takes each step (the touched node's description) and keeps the latest ones, oldest dropped first.
package com.instabug.library.tracking

import java.util.concurrent.ConcurrentLinkedDeque

class t_2 private constructor() {
    /** The steps taken so far, oldest first. */
    val steps = ConcurrentLinkedDeque<Any>()

    /** Adds one step. */
    @JvmField val a: (Any) -> Unit = { step ->
        steps.addLast(step)
        while (steps.size > MAX_STEPS) steps.pollFirst()
    }

    companion object {
        const val MAX_STEPS = 100
        private val instance = t_2()

        @JvmStatic
        fun a(): t_2 = instance
    }
}
