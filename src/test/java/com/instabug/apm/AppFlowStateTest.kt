/*
 * Checks how app flows stored in the apm_flow table follow the app's sessions, its trips to the
 * background and the backend's settings. Each test starts flows through APM.startFlow. It waits on
 * the app-flow executor or polls the table, because every change is written asynchronously. Checks
 * read the stored columns as text, so ended and not ended show as "1" and "0".
 */
package com.instabug.apm

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.torriria.wallet.page.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// App flows follow the app and its sessions: a flow started before the session joins it, flows
// left in the background are marked and, past the timeout, ended as abandoned; turned off by the
// backend, they are dropped.
@RunWith(RobolectricTestRunner::class)
class AppFlowStateTest {

    /**
     * single() fails when there is no row or more than one for the name, so each test must start
     * its flow name only once.
     */
    private fun flow(name: String) = query("SELECT * FROM apm_flow WHERE name = ?", name).single()

    @Test
    fun aFlowStartedBeforeTheSessionJoinsItWhenTheAppComesUp() {
        APM.startFlow("Onboarding")
        awaitAppFlows()
        // Started before any screen, the flow is stored without a session id.
        assertNull(flow("Onboarding")["apm_session_id"])

        openTheApp()

        val sessionId = ApmServiceLocator.getSessionHandler().currentSession()!!.id
        // Once the first screen starts a session, the stored flow takes that session's id.
        waitUntil { flow("Onboarding")["apm_session_id"] == sessionId }
    }

    @Test
    fun aFlowLeftInTheBackgroundPastTheTimeoutIsEndedAndOneWithinItGoesOn() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        APM.startFlow("Bridge")
        awaitAppFlows()

        // Stopping the only screen sends the app to the background, which sets end_reason to "1"
        // on the open flow.
        screen.pause().stop()
        waitUntil { flow("Bridge")["end_reason"] == "1" }
        screen.restart().resume()
        // Coming back within the timeout sets end_reason back to "0", and the flow stays open.
        waitUntil { flow("Bridge")["end_reason"] == "0" }
        assertEquals("0", flow("Bridge")["is_ended"])

        // With the timeout at 0, any time spent in the background is past it. commit writes the
        // value before the screen is stopped again.
        ApmServiceLocator.getSharedPreferencesWrapper()!!.edit()
            .putInt(AppFlowConfigurationProvider.KEY_TIMEOUT_SECONDS, 0).commit()
        screen.pause().stop()
        waitUntil { flow("Bridge")["end_reason"] == "1" }
        screen.restart().resume()
        // This time coming back ends the flow, and the background reason "1" is kept as its end
        // reason.
        waitUntil { flow("Bridge")["is_ended"] == "1" }
        assertEquals("1", flow("Bridge")["end_reason"])
    }

    @Test
    fun appFlowsTurnedOffByTheBackendDropWhatWasStored() {
        openTheApp()
        APM.startFlow("Swap")
        awaitAppFlows()
        assertEquals(1, query("SELECT * FROM apm_flow WHERE name = 'Swap'").size)

        // This features event keeps APM on but turns app flows off.
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"apm":{"enabled":true,"app_flows":{"enabled":false}}}"""))

        // The stored flow is deleted after the event, so the test polls.
        waitUntil { query("SELECT * FROM apm_flow WHERE name = 'Swap'").isEmpty() }
        APM.startFlow("Swap")
        awaitAppFlows()
        // While turned off, a new start is not stored.
        assertTrue(query("SELECT * FROM apm_flow WHERE name = 'Swap'").isEmpty())
    }
}
