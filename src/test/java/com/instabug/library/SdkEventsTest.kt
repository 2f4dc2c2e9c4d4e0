package com.instabug.library

import android.content.ContentValues
import app.tasks.DispatchTask
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsProvider
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventsRequestMapper
import com.instabug.library.diagnostics.sdkEvents.models.SDKEvent
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import org.robolectric.RuntimeEnvironment
import com.instabug.library.settings.SettingsCache
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkEventsTest {

    private fun record(key: String, count: Int) {
        DiagnosticsDatabase.getInstance().insert(DatabaseColumns.TABLE_SDK_EVENTS, ContentValues().apply {
            put(DatabaseColumns.COLUMN_KEY.first, key)
            put(DatabaseColumns.COLUMN_COUNT.first, count)
        })
    }

    @Test
    fun theRequestCarriesTheCountedEventsOnlyWhileTheFeatureIsOn() {
        record("sdk_event_a", 3)
        record("sdk_event_b", 0)
        val (param, empty) = SdkEventsRequestMapper().toRequestParameter()
        assertEquals("sdk_events", param.key)
        assertFalse(empty)
        val events = (0 until param.value.length()).map { param.value.getJSONObject(it) }
        assertEquals(3, events.single { it.getString("key") == "sdk_event_a" }.getInt("count"))
        assertTrue(events.none { it.getString("key") == "sdk_event_b" })

        SettingsCache.getInstance()!!.preferences.edit().putString("SDK_EVENTS_state", "DISABLED").commit()
        val (off, offEmpty) = SdkEventsRequestMapper().toRequestParameter()
        assertEquals(JSONArray().toString(), off.value.toString())
        assertTrue(offEmpty)
    }

    // DispatchTask 26 counts allowed events, 25 takes synced counts off only when every key is
    // allowed, 27 deletes events.
    @Test
    fun eventsAreCountedWhenAllowedAndTakenOffOnlyWhenEveryKeyIsKnown() {
        CoreServiceLocator.getSharedPreferences(RuntimeEnvironment.getApplication(), "instabug")!!.edit()
            .putStringSet("allow_list", setOf("sdk_event_c", "sdk_event_d")).commit()
        fun counts() = SdkEventsProvider.provideSdkEventsStore().getEvents().associate { it.key to it.count }
            .filterKeys { it == "sdk_event_c" || it == "sdk_event_d" }
        DispatchTask(26, null, SDKEvent("sdk_event_c", 2)).run()
        DispatchTask(26, null, SDKEvent("sdk_event_c", 1)).run()
        DispatchTask(26, null, SDKEvent("sdk_event_z", 5)).run()
        DispatchTask(26, null, SDKEvent("sdk_event_d", 1)).run()
        assertEquals(mapOf("sdk_event_c" to 3, "sdk_event_d" to 1), counts())

        DispatchTask(25, null, listOf(SDKEvent("sdk_event_c", 2), SDKEvent("sdk_event_z", 5))).run()
        assertEquals(mapOf("sdk_event_c" to 3, "sdk_event_d" to 1), counts())
        DispatchTask(25, null, listOf(SDKEvent("sdk_event_c", 2), SDKEvent("sdk_event_d", 1))).run()
        assertEquals(mapOf("sdk_event_c" to 1), counts())
        DispatchTask(27, null, listOf(SDKEvent("sdk_event_c", 1))).run()
        assertEquals(emptyMap<String, Int>(), counts())
    }
}
