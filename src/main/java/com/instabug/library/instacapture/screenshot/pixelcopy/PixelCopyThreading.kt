/*
 * Holds one lazily started HandlerThread and a Handler bound to its looper, and first reading
 * handler also starts the thread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler
import android.os.HandlerThread

internal object PixelCopyThreading {

    val handlerThread: Lazy<HandlerThread> = lazy {
        HandlerThread("PixelCopy").apply { start() }
    }

    val handler: Lazy<Handler> = lazy {
        Handler(handlerThread.value.looper)
    }
}
