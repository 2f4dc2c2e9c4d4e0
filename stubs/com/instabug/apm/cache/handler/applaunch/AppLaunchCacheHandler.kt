// Stands in for Instabug APM's AppLaunchCacheHandler: the database access of the app-launch store and
// the reading of app_launch rows with their attributes.
package com.instabug.apm.cache.handler.applaunch

import android.database.Cursor
import com.instabug.apm.cache.model.AppLaunchCacheModel
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper

class AppLaunchCacheHandler {
    @JvmField
    val databaseManager: DatabaseManager? = ApmServiceLocator.getDatabaseManager()

    @JvmField
    val logger: InternalLogger = ApmServiceLocator.getApmLogger()

    /** The launches of [cursor] (over app_launch), each with its attributes as metrics. */
    fun readAppLaunches(database: SQLiteDatabaseWrapper, cursor: Cursor?): ArrayList<AppLaunchCacheModel> {
        val launches = ArrayList<AppLaunchCacheModel>()
        if (cursor == null) return launches
        while (cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow("app_launch_id"))
            launches.add(AppLaunchCacheModel().apply {
                type = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                screenName = cursor.getString(cursor.getColumnIndexOrThrow("screen_name"))
                timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"))
                duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                metrics = database.rawQuery(
                    "SELECT attribute_key, attribute_value FROM app_launch_attributes WHERE app_launch_id = ?",
                    arrayOf(id.toString())
                )?.use { attributes ->
                    val map = LinkedHashMap<String, String>()
                    while (attributes.moveToNext()) map[attributes.getString(0)] = attributes.getString(1)
                    map
                }
            })
        }
        return launches
    }
}
