// Stands in for Instabug's snapshot of a thread taken when a hang is seen (a_2 is its only name
// here): the thread, its stack at that moment and how long it had been blocked at least (ms).
package com.instabug.commons.threading

class a_2(val thread: Thread, val sensitivity: Long) {
    val stackTrace: Array<StackTraceElement> = thread.stackTrace
}
