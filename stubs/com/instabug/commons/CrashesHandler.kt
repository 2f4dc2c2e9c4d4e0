// Stands in for Instabug's contract of a crash handler (EarlyCrashHandler): it keeps a crash, or
// tells that it didn't.
package com.instabug.commons

import com.instabug.crash.models.Crash

interface CrashesHandler {
    fun handle(crash: Crash): Boolean
}
