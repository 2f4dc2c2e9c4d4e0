// Stands in for the Instabug SDK's MainThreadExecutor (not served by any registry): runs tasks on
// the main looper.
package com.instabug.library.util.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
