package com.instabug.apm

import com.instabug.apm.compose.ComposeEventDispatcher
import com.instabug.apm.compose.compose_spans.ComposeSpansServiceLocator
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationHandler
import com.instabug.apm.di.ApmServiceLocator
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Compose spans (A5): the instrumented composables' events reach the recorder APM's plugin started,
// which stores each composable's spans for the session and trims them to the limits.
@RunWith(RobolectricTestRunner::class)
class ComposeSpansTest {

    @Before
    fun enableComposeSpans() {
        // The locator keeps what it built for the first application of this JVM: build again.
        listOf("controller", "handlerRef", "configurations").forEach { name ->
            ComposeSpansServiceLocator::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        ComposeEventDispatcher.listeners.clear()
        ComposeConfigurationHandler(ComposeSpansServiceLocator.getConfigurations()!!)
            .parse(JSONObject("""{"composables":{"enabled":true,"limit_per_request":2}}"""))
        ComposeSpansServiceLocator.getController()!!.start()
    }

    private fun compose(id: Int, name: String) = with(ComposeEventDispatcher) {
        onInitComposition(id, name)
        onRecompose(id, name)
        onMeasure(id, name)
        onLayout(id, name)
        onDraw(id, name)
        onCompositionDispose(id, name)
    }

    private fun spans() = query(
        "SELECT composable_name, spans FROM apm_compose_spans WHERE session_id = ? ORDER BY span_id",
        ApmServiceLocator.getSessionHandler().currentSession()!!.id
    )

    @Test
    fun aComposableLifeIsStoredAsItsThreeSpans() {
        compose(1, "  WalletScreen ")

        val row = spans().single()
        assertEquals("WalletScreen", row["composable_name"])
        val list = JSONArray(row["spans"])
        assertEquals(listOf("composition", "measuringAndLayout", "rendering"), (0 until list.length()).map { list.getJSONObject(it).getString("n") })
        assertTrue((0 until list.length()).all { list.getJSONObject(it).getLong("dmus") >= 0 })
    }

    @Test
    fun blankOrUnfinishedComposablesAreNotStoredAndTheSessionKeepsItsLimit() {
        compose(1, "   ")
        with(ComposeEventDispatcher) {
            onInitComposition(2, "TokenList")
            onMeasure(2, "TokenList")
            onStop(2, "TokenList")
        }
        assertTrue(spans().isEmpty())

        compose(3, "A")
        compose(4, "B")
        compose(5, "C")
        assertEquals(listOf("B", "C"), spans().map { it["composable_name"] })
        assertEquals(3, ApmServiceLocator.getSessionCacheHandler().getCount("compose_spans_total_count", ApmServiceLocator.getSessionHandler().currentSession()!!.id))
    }
}
