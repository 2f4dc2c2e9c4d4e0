/*
 * Checks that SdkEventsRequestMapper builds the sdk_events parameter from counts stored in the
 * diagnostics database. It also checks that setting the feature's stored state to DISABLED makes
 * the mapper return an empty array flagged as empty.
 */
package com.instabug.library

import android.content.ContentValues
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventsRequestMapper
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

    /**
     * Inserts one key/count row straight into the SDK events table so the mapper has rows to read.
     */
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
        // The mapper returns the parameter and whether it is empty; the event counted 0 is left
        // out, so only sdk_event_a appears, with its count of 3.
        val (param, empty) = SdkEventsRequestMapper().toRequestParameter()
        assertEquals("sdk_events", param.key)
        assertFalse(empty)
        val events = (0 until param.value.length()).map { param.value.getJSONObject(it) }
        assertEquals(3, events.single { it.getString("key") == "sdk_event_a" }.getInt("count"))
        assertTrue(events.none { it.getString("key") == "sdk_event_b" })

        // Writing the state preference directly turns the feature off for the next mapper without
        // any backend call.
        SettingsCache.getInstance()!!.preferences.edit().putString("SDK_EVENTS_state", "DISABLED").commit()
        val (off, offEmpty) = SdkEventsRequestMapper().toRequestParameter()
        assertEquals(JSONArray().toString(), off.value.toString())
        assertTrue(offEmpty)
    }
}
