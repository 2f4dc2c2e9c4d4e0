// Stands in for the Instabug SDK's cache of the feature flags a session saw: the current flags, as
// JSON, under the session's time.
package com.instabug.library.sessionV3.cache

import android.content.ContentValues
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import org.json.JSONArray
import org.json.JSONObject

internal class SessionFeatureFlagsCache {
    fun saveFeatureFlags(timestampMicros: Long) {
        val flags = JSONArray()
        FeaturesFlagServiceLocator.getFeatureFlagsManager().getFlags(1f).forEach { flag ->
            (flag as IBGFeatureFlag).let { flags.put(JSONObject().put("key", it.key).put("value", it.value)) }
        }
        IBGDbManager.getInstance().insert("session_features_flags_table", ContentValues().apply {
            put("timestamp", timestampMicros)
            put("features_flags", flags.toString())
        })
    }
}
