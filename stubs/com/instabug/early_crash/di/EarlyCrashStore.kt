// Stands in for the part of Instabug's early-crash dependencies that holds the crash file cache
// (<files>/instabug_crash/early_crashes), which the crash handler writes into.
package com.instabug.early_crash.di

import com.instabug.early_crash.caching.CrashDirectory
import com.instabug.early_crash.caching.FileCrashCache
import com.instabug.library.Instabug
import java.io.File

/** The early-crash file cache on its own, for the crash handler that writes into it. */
internal object EarlyCrashStore {
    val crashCache: FileCrashCache by lazy {
        FileCrashCache(CrashDirectory.CrashDirectoryFactory({ Instabug.getApplicationContext() }) {
            File(filesDir, "instabug_crash")
        })
    }
}
