// Stands in for Instabug's converter of crashes and ANRs into the metadata handed to the
// crash-sent callback.
package com.instabug.commons.metadata

import com.instabug.anr.model.AnrIncident
import com.instabug.crash.models.Crash
import com.instabug.crash.models.CrashMetadata

interface CrashMetadataConverter {
    fun toCrashMetadata(crash: Crash): CrashMetadata
    fun toAnrMetadata(anr: AnrIncident): CrashMetadata
}
