// Stands in for the Instabug SDK's SDK-events store: the counted events in the diagnostics database.
// a(synced) takes the sent counts off (an event counted since stays), b(events) deletes events.
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.COLUMN_COUNT
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.COLUMN_KEY
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.TABLE_SDK_EVENTS as TABLE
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

    fun a(synced: List<SDKEvent>) {
        for (event in synced) {
            db.execSQL("UPDATE $TABLE SET ${COLUMN_COUNT.first} = ${COLUMN_COUNT.first} - ? WHERE ${COLUMN_KEY.first} = ?", arrayOf(event.count, event.key))
        }
        db.execSQL("DELETE FROM $TABLE WHERE ${COLUMN_COUNT.first} <= ?", arrayOf(0))
    }

    fun b(events: Collection<SDKEvent>) {
        for (event in events) db.execSQL("DELETE FROM $TABLE WHERE ${COLUMN_KEY.first} = ?", arrayOf(event.key))
    }
}
