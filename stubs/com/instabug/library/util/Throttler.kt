// Stands in for the Instabug SDK's throttler: of values logged in quick succession, the listener
// gets the first at once and then the latest once per interval.
package com.instabug.library.util

interface Throttler {
    fun <T> log(listener: (T) -> Unit, value: T)
}
