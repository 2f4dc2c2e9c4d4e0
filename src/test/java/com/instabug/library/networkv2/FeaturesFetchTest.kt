/*
 * Checks that the features response fetched when the app starts reaches its consumers. These are
 * the feature flag configs' mode and limit, the session replay configurations, and the per-feature
 * switches in the "instabug" preferences. The companion puts a features JSON on BackendStandIn
 * under /features before the class's tests and deletes it afterwards. The second test hands an
 * empty response to FeatureFlagsResponseHandler directly. The third feeds
 * SessionReplayConfigurationsImpl config strings and mode maps to see which values hold.
 */
package com.instabug.library.networkv2

import android.content.ContentValues
import com.instabug.library.featuresflags.configs.FeatureFlagsResponseHandler
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.networkv2.request.Request
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurationsImpl
import com.instabug.library.sessionreplay.di.a_2
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeaturesFetchTest {

    companion object {
        private fun send(method: String, body: JSONObject?) {
            val request = Request.Builder().apply { endpoint = "/features"; this.method = method; requestBody = body }.build()
            // The response is not used; only the state it leaves on the backend matters.
            BackendStandIn.get().handle(request)
        }

        // The backend holds these features before the app starts.
        @BeforeClass @JvmStatic
        fun backendHasFeatures() = send("PUT", JSONObject(
            """{"feature_flags":{"mode":0,"limit":50},"session_replay":{"enabled":true,"sync_interval_min":30},"surveys":false}"""))

        @AfterClass @JvmStatic
        fun backendDropsFeatures() = send("DELETE", null)
    }

    @Test
    fun theFeaturesFetchedAtStartReachFeatureFlagsAndSessionReplay() {
        val flags = FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider()
        // Polled, because the fetch made at start may not have been handled yet when the test
        // begins.
        waitFor { flags.getMode() == 0 && flags.getLimit() == 50 }
        waitFor { a_2.configurations.getSyncInterval() == 30 }
        assertTrue(a_2.configurations.isSrAvailable())
        // each feature's switch is kept
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("instabug", 0)
        // The default of true means only a stored false can pass the check that follows.
        waitFor { prefs.contains("surveysAVAIL") }
        assertFalse(prefs.getBoolean("surveysAVAIL", true))
    }

    // A response without feature flags (mode 2) clears the kept flags.
    @Test
    fun featuresWithoutFlagsClearTheKeptFlags() {
        // the response fetched at start has been handled
        waitFor { FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider().getLimit() == 50 }
        val manager = FeaturesFlagServiceLocator.getFeatureFlagsManager()
        repeat(2) {
            // Two flags are stored directly, so the handler has something to clear.
            IBGDbManager.getInstance().insert("features_flags", ContentValues().apply {
                put("features_flags_key", "key$it")
                put("features_flags_value", "v$it")
            })
        }
        // An empty JSON object has no feature_flags block, which sets mode 2 at once, as the next
        // line checks.
        FeatureFlagsResponseHandler(FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider(), manager)
            .handleFeaturesResponse(JSONObject("{}"))
        assertEquals(2, FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider().getMode())
        // use closes each cursor. The count is polled because the rows are cleared after the mode
        // changes, not necessarily before this line.
        waitFor { IBGDbManager.getInstance().query("features_flags", null, null, null, null, null, null, null).use { it.count } == 0 }
    }

    @Test
    fun sessionReplayConfigurationsKeepTheirValuesOnBadInputAndFollowTheModes() {
        val configs = SessionReplayConfigurationsImpl()
        // An "enabled": true inside session_replay turns replay on.
        configs.onConfigChanged("""{"session_replay":{"enabled":true}}""")
        assertTrue(configs.isSrAvailable())
        // Neither a string that is not JSON nor a block without session_replay changes
        // availability.
        configs.onConfigChanged("not json")
        configs.onConfigChanged("""{"instabug_log_char_limit":7}""")
        assertTrue(configs.isSrAvailable())
        // The top-level instabug_log_char_limit becomes the limit returned for the IBG_LOG type.
        assertEquals(7, configs.getLogLimit("IBG_LOG"))

        // Each map entry pairs a mode number with a value. Traced here: 1 to 0 allows monitoring,
        // 4 to 1 turns recording on and monitoring off, and 4 to 0 turns recording off.
        configs.applyModes(mapOf(1 to 0))
        assertTrue(configs.canMonitor())
        configs.applyModes(mapOf(4 to 1))
        assertTrue(configs.canRecord())
        assertFalse(configs.canMonitor())
        configs.applyModes(mapOf(4 to 0))
        assertFalse(configs.canRecord())

        // A session_replay block without "enabled" turns it off.
        configs.onConfigChanged("""{"session_replay":{}}""")
        assertFalse(configs.isSrAvailable())
    }
}
