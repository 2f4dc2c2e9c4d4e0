package com.instabug.apm

import com.instabug.apm.compose.ComposeEventDispatcher
import com.instabug.apm.compose.compose_spans.ComposeSpansServiceLocator
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Compose spans: turned on by the backend, the instrumented composables' events become rows of the
// APM session; a blank name makes none, and a session keeps no more than the request limit.
@RunWith(RobolectricTestRunner::class)
class ComposeSpansTest {

    // The locator keeps what it built (bound to that app's database) for the life of the process, while
    // each test starts the app anew.
    @Before
    fun forgetAnEarlierAppsComposeParts() {
        listOf("controller", "handlerRef", "configurations").forEach {
            ComposeSpansServiceLocator::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        ComposeEventDispatcher.listeners.clear()
    }

    private fun turnOn(composables: String) {
        openTheApp()
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"apm":{"enabled":true,"composables":$composables}}"""))
        waitUntil { ComposeEventDispatcher.listeners.isNotEmpty() }
    }

    private fun compose(spanId: Int, name: String) = with(ComposeEventDispatcher) {
        onInitComposition(spanId, name)
        onRecompose(spanId, name)
        onMeasure(spanId, name)
        onLayout(spanId, name)
        onDraw(spanId, name)
        onCompositionDispose(spanId, name)
    }

    private fun session() = ApmServiceLocator.getSessionHandler().currentSession()!!.id

    @Test
    fun aComposedScreenIsStoredWithItsSession() {
        turnOn("""{"enabled":true}""")
        compose(1, "WalletScreen")
        compose(2, "   ")

        val rows = query("SELECT * FROM apm_compose_spans")
        assertEquals(1, rows.size)
        assertEquals(session(), rows[0]["session_id"])
        assertTrue(rows[0].values.any { it?.contains("WalletScreen") == true })
    }

    @Test
    fun spansPastTheRequestLimitAreDroppedAndCounted() {
        turnOn("""{"enabled":true,"limit_per_request":2}""")
        compose(1, "TokenList")
        compose(2, "TokenList")
        compose(3, "TokenList")

        assertEquals(2, query("SELECT * FROM apm_compose_spans WHERE session_id = ?", session()).size)
        val meta = query("SELECT * FROM apm_session_meta_data WHERE session_id = ?", session()).single()
        assertEquals("3", meta["compose_spans_total_count"])
        assertEquals("1", meta["compose_spans_dropped_count"])
    }
}
