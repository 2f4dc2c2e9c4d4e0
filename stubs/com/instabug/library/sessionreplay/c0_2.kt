// Stands in for the Instabug SDK's Session Replay part whose deferred step the background task's
// kind 4 runs (c0_2 is its only name here; not served by any registry): d runs the part's step.
package com.instabug.library.sessionreplay

abstract class c0_2 {
    protected abstract fun step()

    companion object {
        @JvmStatic
        fun d(part: c0_2) = part.step()
    }
}
