// Stands in for the part of Instabug's early-crash dependencies that holds the crash file cache
// (<files>/instabug_crash/early_crashes), which the crash handler writes into.
package com.instabug.early_crash.di

import android.content.Context
import com.instabug.early_crash.caching.CrashDirectory
import com.instabug.early_crash.caching.FileCrashCache
import com.instabug.library.Instabug
import java.io.File

/** The early-crash file cache on its own, for the crash handler that writes into it. */
internal object EarlyCrashStore {
    private val cache: FileCrashCache by lazy {
        FileCrashCache(CrashDirectory.CrashDirectoryFactory({ Instabug.getApplicationContext() }) {
            File(filesDir, "instabug_crash")
        })
    }

    private var resolvedFor: Context? = null

    /** The cache keeps its directory once found; a new application (each Robolectric test has one) finds it again. */
    val crashCache: FileCrashCache
        @Synchronized get() = cache.also {
            val context = Instabug.getApplicationContext()
            if (context !== resolvedFor) {
                resolvedFor = context
                it.directory = null
            }
        }
}
