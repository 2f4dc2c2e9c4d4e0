// Stands in for the Instabug SDK's SDK-events cache: the store, and the allow-list filter events pass;
// a(event) counts an event whose key is on the allow list.
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.COLUMN_COUNT
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.COLUMN_KEY
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns.TABLE_SDK_EVENTS
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.sdkEvents.SdkEventsAllowFilter
import com.instabug.library.diagnostics.sdkEvents.models.SDKEvent

internal class SdkEventsCache(val store: SdkEventsStore, val filter: SdkEventsAllowFilter) {
    fun a(event: SDKEvent) {
        if (filter.allowListSource.getAllowList()?.contains(event.key) != true) return
        DiagnosticsDatabase.getInstance().execSQL(
            "INSERT INTO $TABLE_SDK_EVENTS (${COLUMN_KEY.first}, ${COLUMN_COUNT.first}) VALUES (?, ?) " +
                "ON CONFLICT(${COLUMN_KEY.first}) DO UPDATE SET ${COLUMN_COUNT.first} = ${COLUMN_COUNT.first} + excluded.${COLUMN_COUNT.first}",
            arrayOf(event.key, event.count)
        )
    }
}
