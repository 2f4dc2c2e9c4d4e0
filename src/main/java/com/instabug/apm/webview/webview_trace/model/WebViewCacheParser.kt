/*
 * Reads each remaining row of a database cursor into cached web view models, using the same column
 * names that the values mapper writes.
 */
package com.instabug.apm.webview.webview_trace.model

import android.database.Cursor
import com.instabug.library.parse.Parser

internal class WebViewCacheParser : Parser<Cursor?, ArrayList<WebViewCacheModel>?> {

    override fun parse(cursor: Cursor?): ArrayList<WebViewCacheModel>? {
        // A null cursor yields null rather than an empty list, so callers can tell a missing
        // result apart from a result with no rows.
        if (cursor == null) {
            return null
        }
        val result = ArrayList<WebViewCacheModel>()

        // Iteration starts from the cursor's current position, so rows already passed are skipped;
        // the cursor is not closed here.
        while (cursor.moveToNext()) {
            val url = cursor.getString(cursor.getColumnIndexOrThrow("url"))
            val startTimeStampMicro = cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro"))
            val durationMicro = cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro"))
            // Only the stored integer 1 maps to true; 0 and any other value read as false.
            val isFullScreen = cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen")) == 1
            // getColumnIndexOrThrow throws if a column is absent, so a table lacking any one of
            // these five columns fails the whole parse.
            val vitals = cursor.getString(cursor.getColumnIndexOrThrow("vitals_json"))

            val model = WebViewCacheModel(
                url, vitals, startTimeStampMicro, isFullScreen, durationMicro
            )
            result.add(model)
        }
        return result
    }
}
