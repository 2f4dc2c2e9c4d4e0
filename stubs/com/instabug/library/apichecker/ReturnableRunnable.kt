// Stands in for the Instabug SDK's ReturnableRunnable (not served by any registry): a task that
// returns a value.
package com.instabug.library.apichecker

fun interface ReturnableRunnable<T> {
    fun run(): T
}
