// Stands in for the Instabug SDK's WatchableSpansCacheDirectory (not served by any registry): a
// cache directory with one span (sub-directory) per app launch; the SDK's parts that read old
// spans watch it, and old spans are deleted only once every watcher has consented.
package com.instabug.library

import java.io.File

interface WatchableSpansCacheDirectory {
    /** The span of this launch, made on first use; null without a context. */
    val currentSessionDirectory: File?

    fun addWatcher(watcherId: Int)

    fun removeWatcher(watcherId: Int)

    fun consentOnCleansing(watcherId: Int)
}
