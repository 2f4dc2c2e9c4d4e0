// Stands in for the Instabug SDK's Session Replay monitoring data store (a0_2 is its only name here;
// not served by any registry): d is the running span; c makes it, keeping what it made until cleared.
package com.instabug.library.sessionreplay.monitoring

class a0_2(@JvmField val c: SpanProvider) {
    @JvmField
    @Volatile
    var d: Any? = null

    class SpanProvider(private val make: () -> Any?) {
        @JvmField
        @Volatile
        var c: Any? = null

        operator fun invoke(): Any? = c ?: make().also { c = it }
    }
}
