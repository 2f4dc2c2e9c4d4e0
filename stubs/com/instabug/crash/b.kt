// Stands in for Instabug's crash reporting start-up (b is its only name here): d() puts the crash
// handler in front of the uncaught-exception handler, once.
package com.instabug.crash

class b {
    fun d() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous !is CrashPlugin.CrashHandler) Thread.setDefaultUncaughtExceptionHandler(CrashPlugin.CrashHandler(previous))
    }
}
