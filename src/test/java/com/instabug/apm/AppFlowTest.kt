/*
 * Checks how app flows that the app starts, gives attributes and ends through APM's public calls
 * are stored in the apm_flow and apm_flow_attribute tables. It also checks the name and attribute
 * checks and what happens when either enable switch is off. Each test makes its APM calls, then
 * calls awaitAppFlows, and only then queries the tables.
 */
package com.instabug.apm

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.di.ApmServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// App flows as an app drives them through APM's public API, with Instabug built by the
// Application and the APM session its plugin started when the first screen came up.
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {

    /**
     * Runs before every test, so each test opens the app anew; the tests read currentSession()
     * without a null check.
     */
    @Before
    fun open() = openTheApp()

    /**
     * Ordering by id puts a restarted flow's older row first, which the Swap assertions rely on.
     */
    private fun flows(name: String) = query("SELECT * FROM apm_flow WHERE name = ? ORDER BY id", name)

    /**
     * Gathers the attributes of every flow with this name into one map; if a key appears in more
     * than one row, associate keeps the last one by id.
     */
    private fun attributes(name: String) = query(
        "SELECT key, value FROM apm_flow_attribute WHERE flow_id IN (SELECT id FROM apm_flow WHERE name = ?) ORDER BY id", name
    ).associate { it["key"] to it["value"] }

    @Test
    fun aFlowStartsTakesAttributesAndEnds() {
        APM.startFlow("Checkout")
        APM.setFlowAttribute("Checkout", "coin", "ETH")
        APM.setFlowAttribute("Checkout", "network", " mainnet ")
        // Setting coin a second time replaces ETH, and the padded network value is stored trimmed,
        // so the expected map holds FLOW and mainnet.
        APM.setFlowAttribute("Checkout", "coin", "FLOW")
        APM.endFlow("Checkout")
        awaitAppFlows()

        val flow = flows("Checkout").single()
        assertEquals(ApmServiceLocator.getSessionHandler().currentSession()!!.id, flow["apm_session_id"])
        assertEquals("1", flow["is_ended"])
        assertTrue(flow["end_time_mu"]!!.toLong() >= flow["start_time_mu"]!!.toLong())
        assertEquals(mapOf("coin" to "FLOW", "network" to "mainnet"), attributes("Checkout"))
    }

    @Test
    fun namesAreCheckedTrimmedAndCutAndARestartAbandonsTheRunningFlow() {
        // A blank name and a null name record nothing, which the trim(name) query checks.
        APM.startFlow("   ")
        APM.startFlow(null)
        val longName = "Send ETH " + "x".repeat(200)
        // longName is 9 + 200 = 209 characters; the leading spaces are trimmed and the stored name
        // is its first 150.
        APM.startFlow("  $longName")
        APM.startFlow("Swap")
        // Starting Swap again ends the first row with end_reason 2 and adds a running row, so
        // is_ended reads 1, 0.
        APM.startFlow("Swap")
        awaitAppFlows()

        assertTrue(query("SELECT * FROM apm_flow WHERE trim(name) = ''").isEmpty())
        assertEquals(longName.substring(0, 150), query("SELECT name FROM apm_flow WHERE name LIKE 'Send ETH%'").single()["name"])
        val swaps = flows("Swap")
        assertEquals(listOf("1", "0"), swaps.map { it["is_ended"] })
        assertEquals("2", swaps[0]["end_reason"])
    }

    @Test
    fun attributesAreCheckedAndLimitedAndANullValueRemovesOne() {
        APM.startFlow("Stake")
        // A 31-character key, a blank value and a 61-character value are all rejected, and so is
        // an attribute for a flow that never started.
        APM.setFlowAttribute("Stake", "k".repeat(31), "v")
        APM.setFlowAttribute("Stake", "empty", "  ")
        APM.setFlowAttribute("Stake", "long", "v".repeat(61))
        APM.setFlowAttribute("Unknown flow", "coin", "ETH")
        (1..6).forEach { APM.setFlowAttribute("Stake", "a$it", "$it") }
        APM.setFlowAttribute("Stake", "a2", null)
        APM.setFlowAttribute("Stake", "a6", "6")
        awaitAppFlows()

        assertEquals(mapOf("a1" to "1", "a3" to "3", "a4" to "4", "a5" to "5", "a6" to "6"), attributes("Stake"))
        assertTrue(attributes("Unknown flow").isEmpty())
    }

    @Test
    fun nothingIsRecordedWhileApmOrAppFlowsAreOff() {
        APM.setEnabled(false)
        APM.startFlow("Off by the app")
        awaitAppFlows()
        APM.setEnabled(true)
        // Writing KEY_ENABLED false to the preferences turns app flows off while APM itself stays
        // on.
        ApmServiceLocator.getSharedPreferencesWrapper()!!.edit()
            .putBoolean(AppFlowConfigurationProvider.KEY_ENABLED, false).commit()
        APM.startFlow("Off by the backend")
        awaitAppFlows()

        assertTrue(flows("Off by the app").isEmpty())
        assertTrue(flows("Off by the backend").isEmpty())
        assertNotNull(ApmServiceLocator.getSessionHandler().currentSession())
    }
}
