// Stands in for Instabug APM's ComposeSpansCursorParser: reads apm_compose_spans rows.
package com.instabug.apm.compose.compose_spans.model

import android.database.Cursor
import com.instabug.library.parse.Parser

internal class ComposeSpansCursorParser : Parser<Cursor?, List<ComposeSpansCacheModel>?> {
    override fun parse(from: Cursor?): List<ComposeSpansCacheModel>? {
        val cursor = from ?: return null
        val spans = ArrayList<ComposeSpansCacheModel>()
        while (cursor.moveToNext()) {
            spans.add(
                ComposeSpansCacheModel(
                    cursor.getString(cursor.getColumnIndexOrThrow("composable_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("spans"))
                )
            )
        }
        return spans
    }
}
