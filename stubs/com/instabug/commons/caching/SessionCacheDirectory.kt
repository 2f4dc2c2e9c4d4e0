// Stands in for Instabug's per-session crash cache directory contract: the running session's
// directory, the directories left by earlier sessions, and the watchers (feature ids) that must
// consent before those old directories are cleansed.
package com.instabug.commons.caching

import java.io.File

interface SessionCacheDirectory : FileCacheDirectory {
    val currentSessionDirectory: File?
    val oldSessionsDirectories: List<File>

    fun addWatcher(watcherId: Int)
    fun removeWatcher(watcherId: Int)
    fun consentOnCleansing(watcherId: Int)
}
