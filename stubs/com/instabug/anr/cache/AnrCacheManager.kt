// Stands in for Instabug's ANR cache: ANR incidents kept in the anrs_table of Instabug's database
// until they are synced.
package com.instabug.anr.cache

import android.content.ContentValues
import com.instabug.anr.model.AnrIncident
import com.instabug.library.internal.storage.cache.db.DatabaseManager

object AnrCacheManager {

    /** A stored ANR as the syncer reads it back. */
    class CachedAnr(
        val id: String,
        val uuid: String,
        val threadsJson: String?,
        val exceptionJson: String?,
        val stateUri: String?
    )

    @JvmStatic
    fun insertAnr(anr: AnrIncident) {
        val values = ContentValues().apply {
            put("anr_id", anr.incidentId)
            put("anr_main_thread_data", anr.exceptionJson)
            put("anr_rest_of_threads_data", anr.threadsJson)
            put("anr_upload_state", 0)
            put("temporary_server_token", anr.metadata.uuid)
            put("state", anr.state?.stateUri?.toString())
        }
        DatabaseManager.a().openDatabase().insert("anrs_table", values)
    }

    @JvmStatic
    fun getAnrs(): List<CachedAnr> =
        DatabaseManager.a().openDatabase().query(
            "anrs_table",
            arrayOf("anr_id", "temporary_server_token", "anr_rest_of_threads_data", "anr_main_thread_data", "state"),
            null, null, "anr_id"
        ).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                CachedAnr(it.getString(0), it.getString(1).orEmpty(), it.getString(2), it.getString(3), it.getString(4))
            }.toList()
        }

    @JvmStatic
    fun deleteAnr(id: String) {
        DatabaseManager.a().openDatabase().delete("anrs_table", "anr_id = ?", arrayOf(id))
    }
}
