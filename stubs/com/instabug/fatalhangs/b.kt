// Stands in for Instabug's fatal hang watchdog: a thread that posts a tick to the main thread and,
// when the tick is not handled within the configured sensitivity (InstabugCore.m(), ms), captures
// the stacks as a FatalHang and hands it to its callback (a_5) once per hang.
package com.instabug.fatalhangs

import android.os.Handler
import android.os.Looper
import app.tasks.DispatchTask
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.threading.ThreadsParser
import com.instabug.fatalhangs.model.FatalHang
import com.instabug.library.Instabug
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.core.InstabugCore
import java.util.concurrent.atomic.AtomicBoolean

class b(@JvmField val a_5: (FatalHang) -> Unit) : Thread("IBG-FatalHangs-Watchdog") {

    init {
        isDaemon = true
    }

    override fun run() {
        val main = Handler(Looper.getMainLooper())
        try {
            while (!isInterrupted) {
                val sensitivity = InstabugCore.m().toLong()
                val handled = AtomicBoolean(false)
                main.post { handled.set(true) }
                sleep(sensitivity)
                if (!handled.get()) {
                    // The main thread's stack as it hangs; the fatal hang is made from it off this thread.
                    PoolProvider.postIOTask(DispatchTask(15, this, com.instabug.commons.threading.a_2(Looper.getMainLooper().thread, sensitivity)))
                    // One hang is reported once: wait until the main thread is back.
                    while (!handled.get()) sleep(100)
                }
            }
        } catch (ignored: InterruptedException) {
        }
    }

    companion object {
        /** The fatal hang a snapshot of the main thread shows (DispatchTask 15 builds it off the watchdog). */
        @JvmStatic
        fun a(details: com.instabug.commons.threading.a_2): FatalHang? {
            val mainThread = details.thread
            val sensitivity = details.sensitivity
            val parser = ThreadsParser(
                ThreadsParser.ThreadParsingStrategy.Default,
                ThreadsParser.ErrorParsingStrategy.Custom(
                    "FatalHang: The main thread was blocked for at least $sensitivity ms.",
                    details.stackTrace.joinToString("\n") { "\t at $it" }
                ),
                mainThread,
                100
            )
            return FatalHang(
                System.currentTimeMillis().toString(),
                parser.errorJson.toString(),
                parser.threadsJson.toString(),
                null,
                IncidentMetadata.Factory.getMetadata()
            ).apply { state = Instabug.getApplicationContext()?.let { com.instabug.library.model.State.getState(it) } }
        }
    }
}
