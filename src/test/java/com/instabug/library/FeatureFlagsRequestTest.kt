/*
 * Checks how feature flags held in a State become request parameters for each request version, and
 * how single flags are formatted and merged by key. FlagsState returns fixed items so the output
 * of buildRequestParams can be compared exactly.
 */
package com.instabug.library

import com.instabug.library.featuresflags.EnhancementRequestBodyParams
import com.instabug.library.featuresflags.HelperMethods.formatFeatureFlag
import com.instabug.library.featuresflags.mappers.featureFlagsArrayToJson
import com.instabug.library.model.State
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsRequestTest {
    /** A state whose items carry feature flags under "ff" and, for version 2, experiments. */
    private class FlagsState(private val experiments: JSONArray?) : State() {
        /**
         * isTemporary is ignored; the experiments item is added only when an array is given, after
         * the device and ff items.
         */
        override fun getStateItems(isTemporary: Boolean): ArrayList<State.StateItem> = arrayListOf(
            State.StateItem("device", "pixel"),
            State.StateItem("ff", JSONArray("""[{"key":"a","value":"b"},{"key":"c","value":""}]""")),
        ).also { items -> experiments?.let { items.add(State.StateItem("experiments", it)) } }
    }

    @Test
    fun eachRequestVersionCarriesTheFlagsItsOwnWay() {
        // Version 0 drops ff entirely; version 1 turns the array into an object keyed by flag key;
        // version 2 removes ff and appends each flag to experiments as "key -> value", or as the
        // bare key when the value is empty, so {key c, value ""} becomes "c".
        val v0 = EnhancementRequestBodyParams.buildRequestParams(FlagsState(null), 0, false)
        assertEquals(setOf("device"), v0.keys)
        val v1 = EnhancementRequestBodyParams.buildRequestParams(FlagsState(null), 1, false)
        assertEquals("""{"a":"b","c":""}""", v1["ff"].toString())
        val v2 = EnhancementRequestBodyParams.buildRequestParams(FlagsState(null), 2, false)
        assertFalse(v2.containsKey("ff"))
        assertEquals("""["a -> b","c"]""", v2["experiments"].toString())
        // Flags join the experiments already there.
        val v2WithExperiments = EnhancementRequestBodyParams.buildRequestParams(FlagsState(JSONArray("[\"x\"]")), 2, false)
        assertEquals("""["x","a -> b","c"]""", v2WithExperiments["experiments"].toString())
        // A null state yields an empty map instead of failing.
        assertEquals(emptyMap<String, Any?>(), EnhancementRequestBodyParams.buildRequestParams(null, 2, false))
    }

    @Test
    fun flagsFormatAndMapByKey() {
        assertEquals("a -> b", JSONObject("""{"key":"a","value":"b"}""").formatFeatureFlag())
        assertEquals("a", JSONObject("""{"key":"a"}""").formatFeatureFlag())
        val flags = JSONArray("""[{"key":"a","value":"1"},{"key":"b","value":"2"},{"key":"a","value":"3"}]""")
        // Duplicate keys keep the last value: a comes as 1 and then 3, so the object holds a:3.
        assertEquals("""{"a":"3","b":"2"}""", featureFlagsArrayToJson(flags).toString())
    }
}
