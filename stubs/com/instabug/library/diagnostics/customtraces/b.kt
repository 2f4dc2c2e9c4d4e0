// Stands in for the Instabug SDK's custom traces manager (b is its only name here): the recorded
// traces (a) under its lock (c). a.c(traces) drops traces once they were sent; a.a(names) drops
// the traces of those names when the setting that records them is turned off.
package com.instabug.library.diagnostics.customtraces

import com.instabug.library.diagnostics.customtraces.model.IBGCustomTrace

class b {
    @JvmField val a = Traces()
    @JvmField val c = Any()

    class Traces {
        val traces = mutableListOf<IBGCustomTrace>()

        fun c(sent: List<IBGCustomTrace>) {
            traces.removeAll(sent)
        }

        fun a(names: Array<String>) {
            traces.removeAll { it.name in names }
        }
    }
}
