// Stands in for the Instabug SDK's diagnostics database columns: (name, type) pairs.
package com.instabug.library.diagnostics.diagnostics_db

object DatabaseColumns {
    const val TABLE_SDK_EVENTS = "sdk_events"
    @JvmField val COLUMN_KEY: Pair<String, String> = "key" to "TEXT PRIMARY KEY"
    @JvmField val COLUMN_COUNT: Pair<String, String> = "count" to "INTEGER"
}
