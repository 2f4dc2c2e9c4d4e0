package instabug.apicheck

import android.os.Looper
import com.instabug.apm.APM
import com.instabug.apm.awaitAppFlows
import com.instabug.apm.openTheApp
import com.instabug.apm.query
import com.instabug.library.Instabug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** APM's public calls guarded by the SDK's checks, as a host app makes them. */
@RunWith(RobolectricTestRunner::class)
class ApiCallChecksTest {

    @Before
    fun open() {
        // A running UI trace counts frames: they come only as the clock moves, so the looper gets quiet.
        ShadowChoreographer.setPaused(true)
        openTheApp()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    // Mode 1 calls at once, mode 0 later on the main thread (MultiTaskRunnable 22).
    @Test
    fun aUiTraceCallRunsOnTheMainThreadOnceTheChecksPass() {
        APM.startUITrace("Swap")
        assertEquals(null, APM.customUiTraces.a())
        idle()
        assertEquals("Swap", APM.customUiTraces.a())
        APM.endUITrace()
        idle()
        assertEquals(null, APM.customUiTraces.a())
    }

    // A call while the SDK is disabled is refused and logged under its name, inline or on the main thread.
    @Test
    fun callsWhileTheSdkIsDisabledAreRefusedAndLogged() {
        Instabug.j()
        APM.startFlow("Refused")
        APM.startUITrace("Refused")
        idle()
        awaitAppFlows()

        assertTrue(query("SELECT * FROM apm_flow WHERE name = 'Refused'").isEmpty())
        val warnings = ShadowLog.getLogsForTag("IBG-Core").map { it.msg }
        assertTrue("APM.startFlow wasn't called: Instabug is disabled" in warnings)
        assertTrue("APM.startUITrace wasn't called: Instabug is disabled" in warnings)
        assertEquals(null, APM.customUiTraces.a())
    }
}
