// Stands in for the Instabug SDK's SDK-events store: the counted events in the diagnostics database.
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventMapper
import com.instabug.library.diagnostics.sdkEvents.models.SDKEvent

internal class SdkEventsStore(private val mapper: SdkEventMapper, private val db: DiagnosticsDatabase) {
    fun getEvents(): List<SDKEvent> {
        val events = mutableListOf<SDKEvent>()
        db.query(DatabaseColumns.TABLE_SDK_EVENTS, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) events.add(mapper.fromCursor(cursor))
        }
        return events
    }
}
