// Stands in for Instabug's filter that decides which of the sessions waiting for sync are sent in
// the next batch.
package com.instabug.library.sessionV3.sync

fun interface SessionBatchingFilter {
    fun filter(sessionIds: List<String>): List<String>
}

/** Background ANRs were migrated into earlier sessions: those sessions are sent with the rest. */
val migratedAnrsFilter: SessionBatchingFilter = SessionBatchingFilter { it }

/** No ANR was migrated: all but the newest ended session are sent (a background ANR after it is seen at the next start). */
val noMigratedAnrsFilter: SessionBatchingFilter = SessionBatchingFilter { it.dropLast(1) }

/** Keeps the filter the next session sync applies; the syncs after it hold the newest session back. */
class SessionSyncManager {
    private var filter: SessionBatchingFilter = noMigratedAnrsFilter

    @Synchronized
    fun getBatchingFilter(): SessionBatchingFilter = filter.also { filter = noMigratedAnrsFilter }

    @Synchronized
    fun setBatchingFilter(filter: SessionBatchingFilter) {
        this.filter = filter
    }
}
