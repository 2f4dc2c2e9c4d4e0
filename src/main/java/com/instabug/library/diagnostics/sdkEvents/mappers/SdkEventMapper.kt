/*
 * Turns the current row of a diagnostics cursor into an SDKEvent by reading its key and count
 * columns by name.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers

import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.COLUMN_COUNT
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.COLUMN_KEY
import com.instabug.library.diagnostics.sdkEvents.models.SDKEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor

internal class SdkEventMapper {
    fun fromCursor(cursor: IBGCursor): SDKEvent {
        // Reads whatever row the cursor is on, so the caller positions the cursor first.
        val key = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_KEY.first))
        val count: Int = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_COUNT.first))
        return SDKEvent(key, count)
    }
}
