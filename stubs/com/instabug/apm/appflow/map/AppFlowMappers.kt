// Stands in for Instabug APM's app-flow row mappers and cursor parser (com.instabug.apm.appflow.map).
package com.instabug.apm.appflow.map

import android.content.ContentValues
import android.database.Cursor
import com.instabug.apm.appflow.model.AppFlow
import com.instabug.apm.appflow.model.AppFlowInsertionModel
import com.instabug.apm.appflow.model.AttributeInsertionModel
import com.instabug.library.map.Mapper
import com.instabug.library.parse.Parser

class AppFlowContentValuesMapper : Mapper<AppFlowInsertionModel, ContentValues> {
    override fun map(from: AppFlowInsertionModel) = ContentValues().apply {
        put("name", from.name)
        put("app_launch_id", from.appLaunchId)
        put("apm_session_id", from.sessionId)
        put("first_core_session_id", from.coreSessionId)
        put("start_time_stamp_mu", from.startTimeStampMicros)
        put("start_time_mu", from.startTimeMicros)
        put("is_background", from.isBackground)
    }
}

class AttributeContentValuesMapper : Mapper<AttributeInsertionModel, ContentValues> {
    override fun map(from: AttributeInsertionModel) = ContentValues().apply {
        put("flow_id", from.flowId)
        put("key", from.key)
        put("value", from.value)
    }
}

/** Reads the rows of "apm_flow.* LEFT JOIN its attributes" (one row per attribute) into flows. */
class AppFlowParser : Parser<Cursor?, List<AppFlow>?> {
    override fun parse(from: Cursor?): List<AppFlow>? {
        val cursor = from ?: return null
        val flows = LinkedHashMap<Long, Pair<AppFlow, LinkedHashMap<String, String>>>()
        while (cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
            val entry = flows.getOrPut(id) {
                fun idx(name: String) = cursor.getColumnIndexOrThrow(name)
                AppFlow(
                    id = id,
                    name = cursor.getString(idx("name")),
                    timestamp = cursor.getLong(idx("start_time_stamp_mu")),
                    startTimeMicros = cursor.getLong(idx("start_time_mu")),
                    endTimeMicros = idx("end_time_mu").takeUnless { cursor.isNull(it) }?.let { cursor.getLong(it) },
                    endReason = cursor.getInt(idx("end_reason")),
                    firstCoreSessionId = cursor.getString(idx("first_core_session_id")),
                    isBackground = idx("is_background").takeUnless { cursor.isNull(it) }?.let { cursor.getInt(it) != 0 },
                    isEnded = cursor.getInt(idx("is_ended")) != 0,
                    attributes = emptyMap()
                ) to LinkedHashMap()
            }
            val keyIndex = cursor.getColumnIndex("key")
            if (keyIndex >= 0 && !cursor.isNull(keyIndex)) {
                entry.second[cursor.getString(keyIndex)] = cursor.getString(cursor.getColumnIndexOrThrow("value"))
            }
        }
        return flows.values.map { (flow, attributes) -> flow.copy(attributes = attributes) }
    }
}
