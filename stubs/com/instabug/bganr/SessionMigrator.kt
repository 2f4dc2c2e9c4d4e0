// Stands in for Instabug's migrator of old sessions into background-ANR incidents: for each old
// session directory that was watched (it has a bg_anr baseline), the first ANR exit of a
// background process (reason 6, importance other than foreground) that happened after the baseline
// becomes a BG_ANR incident, stored for sync.
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCacheManager
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.g_2
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.model.State
import java.io.File
import java.io.FileInputStream

class SessionMigrator(
    val sessionsCacheDirectory: SessionCacheDirectory,
    private val extractor: g_2,
    private val spansDirectory: Any?,
    private val configurations: BgAnrConfiguration
) {
    class MigratedAnr(val sessionId: String, val metadata: IncidentMetadata, val type: Incident.Type)

    fun migrateSessions(dirs: List<File>, context: Context, migratedTimestamps: MutableList<Long>): List<MigratedAnr> {
        if (!configurations.isEnabled()) return emptyList()
        val bgAnrExits = extractor.b(context)
            .filter { it.reason == 6 && it.importance != 100 }
            .sortedBy { it.timestamp }
        val migrated = mutableListOf<MigratedAnr>()
        dirs.forEach { dir ->
            val baseline = dir.listFiles(BgAnrFileFilter(2))?.firstOrNull()
                ?.listFiles(BgAnrFileFilter(1))?.firstOrNull() ?: return@forEach
            val exit = bgAnrExits.firstOrNull {
                it.timestamp >= baseline.lastModified() && it.timestamp !in migratedTimestamps
            } ?: return@forEach
            val stream = exit.d() ?: return@forEach
            // The OS trace is kept next to the baseline, then parsed from there.
            val trace = File(baseline.parentFile, "trace-${exit.timestamp}.txt")
            stream.use { input -> trace.outputStream().use { input.copyTo(it) } }
            val metadata = IncidentMetadata.Factory.getMetadata()
            val incident = FileInputStream(trace).use {
                AnrIncident.AnrIncidentFactory.fromStream(context, it, State.getState(context), metadata, null, dir, true)
            }
            AnrCacheManager.insertAnr(incident)
            migratedTimestamps.add(exit.timestamp)
            migrated.add(MigratedAnr(dir.name, metadata, incident.type))
        }
        return migrated
    }
}
