// Stands in for Instabug's crash cache: the reports kept in crashes_table (and their files in the
// attachments table) until they are sent.
package com.instabug.crash.cache

import android.content.Context
import android.net.Uri
import com.instabug.crash.models.a_2
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.model.State

object b {

    /** The number of cached crashes. */
    @JvmStatic
    fun i(): Int = DatabaseManager.a().openDatabase().m("crashes_table").toInt()

    /** The state file URIs of the cached crashes. */
    @JvmStatic
    fun j(): List<String> = column("crash_state").filterNotNull()

    /** The ids of the cached crashes, oldest first. */
    @JvmStatic
    fun k(): MutableList<String> = column("id").filterNotNull().toMutableList()

    /** The crash stored under [id], with its attachments and state file, or null. */
    @JvmStatic
    fun b(context: Context?, id: String): a_2? {
        val db = DatabaseManager.a().openDatabase()
        val crash = db.query("crashes_table", arrayOf("id", "crash_state"), "id = ?", arrayOf(id), null).use { c ->
            if (!c.moveToFirst()) return null
            a_2(c.getString(0)).apply {
                e = c.getString(1)?.let { uri -> State().also { it.stateUri = Uri.parse(uri) } }
            }
        }
        db.query("attachments_table", arrayOf("id", "name", "local_path"), "report_id = ?", arrayOf(id), "id").use { c ->
            while (c.moveToNext()) crash.d.a.add(a_2.Attachment(c.getLong(0), c.getString(1), c.getString(2)))
        }
        return crash
    }

    @JvmStatic
    fun f(id: String) {
        DatabaseManager.a().openDatabase().delete("crashes_table", "id = ?", arrayOf(id))
    }

    /** Keeps the newest [limit] crashes of those handled (or not), deleting the older ones. */
    @JvmStatic
    fun h(handled: Boolean, limit: Int, db: SQLiteDatabaseWrapper) {
        val flag = if (handled) "1" else "0"
        db.delete(
            "crashes_table",
            "handled = ? AND rowid NOT IN (SELECT rowid FROM crashes_table WHERE handled = ? ORDER BY rowid DESC LIMIT ?)",
            arrayOf(flag, flag, limit.toString())
        )
    }

    private fun column(name: String): List<String?> =
        DatabaseManager.a().openDatabase().query("crashes_table", arrayOf(name), null, null, "rowid").use { c ->
            val values = mutableListOf<String?>()
            while (c.moveToNext()) values.add(c.getString(0))
            values
        }
}
