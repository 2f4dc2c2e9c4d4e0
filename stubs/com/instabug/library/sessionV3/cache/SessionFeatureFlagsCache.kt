// Stands in for the Instabug SDK's cache of the feature flags a session saw: the stored flags, as
// JSON, under the session's time.
package com.instabug.library.sessionV3.cache

import android.content.ContentValues
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import org.json.JSONArray
import org.json.JSONObject

internal class SessionFeatureFlagsCache {
    fun saveFeatureFlags(timestampMicros: Long) {
        val flags = JSONArray()
        IBGDbManager.getInstance().query(
            "features_flags", arrayOf("features_flags_key", "features_flags_value"), null, null, null, null, null, null
        ).use { cursor ->
            while (cursor.moveToNext()) flags.put(JSONObject().put("key", cursor.getString(0)).put("value", cursor.getString(1)))
        }
        IBGDbManager.getInstance().insert("session_features_flags_table", ContentValues().apply {
            put("timestamp", timestampMicros)
            put("features_flags", flags.toString())
        })
    }
}
