// Stands in for the Instabug SDK's mapper of a session's experiments to its database row.
package com.instabug.library.model.v3Session

import android.content.ContentValues
import org.json.JSONArray

object SessionExperimentsMapper {
    @JvmStatic
    fun toContentValues(experiments: SessionExperiments): ContentValues = ContentValues().apply {
        put("timestamp", experiments.timestampMicros)
        put("experiments", JSONArray(experiments.experiments).toString())
        put("dropped_count", experiments.droppedCount)
    }
}
