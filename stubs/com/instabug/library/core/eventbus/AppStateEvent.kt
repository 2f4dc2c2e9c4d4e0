// Stands in for the Instabug SDK's AppStateEvent (not served by any registry): the app came to
// the foreground or went to the background, at a monotonic timestamp (ns).
package com.instabug.library.core.eventbus

sealed class AppStateEvent(val timestamp: Long) {
    class ForegroundAppStateEvent(timestamp: Long) : AppStateEvent(timestamp)

    class BackgroundAppStateEvent(timestamp: Long) : AppStateEvent(timestamp)
}
