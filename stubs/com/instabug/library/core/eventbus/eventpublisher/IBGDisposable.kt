// Stands in for the Instabug SDK's IBGDisposable (not served by any registry): ends a
// subscription to one of the SDK's event buses.
package com.instabug.library.core.eventbus.eventpublisher

fun interface IBGDisposable {
    fun dispose()
}
