// Stands in for Instabug's attachments table helper: deletes the rows of reports' files.
package com.instabug.library.internal.storage.cache

import com.instabug.library.internal.storage.cache.db.DatabaseManager

object AttachmentsDbHelper {

    @JvmStatic
    fun a(id: Long) {
        DatabaseManager.a().openDatabase().delete("attachments_table", "id = ?", arrayOf(id.toString()))
    }

    /** Deletes the attachment named [name] of the report [reportId]. */
    @JvmStatic
    fun b(name: String, reportId: String) {
        DatabaseManager.a().openDatabase().delete("attachments_table", "name = ? AND report_id = ?", arrayOf(name, reportId))
    }
}
