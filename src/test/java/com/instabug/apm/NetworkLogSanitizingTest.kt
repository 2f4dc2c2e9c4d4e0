/*
 * Covers two things: the sanitizers the service locator returns for types 1 and 2, and the
 * IBG-TRACE-ID header on the SDK's sessions requests. The header test runs a local HttpServer and
 * points NetworkManager's backend URL property at it. It records each /sessions/v3 request's
 * header as sessions end, first with external traces off and then with them on.
 */
package com.instabug.apm

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tokenmapping.TokenMappingConfigurationsImpl
import com.sun.net.httpserver.HttpServer
import com.torriria.wallet.noSessionRunning
import org.json.JSONObject
import com.instabug.apm.model.APMNetworkLog
import com.instabug.library.networkv2.utils.IBGDomainProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RobolectricTestRunner

// Network-log sanitizing and the trace header, which the SDK's own requests carry.
@RunWith(RobolectricTestRunner::class)
class NetworkLogSanitizingTest {

    /**
     * Builds a log with only its url set, which is all the sanitizer is asked about here.
     */
    private fun log(url: String) = APMNetworkLog().apply { this.url = url }

    @Test
    fun theSdksOwnRequestsLoseTheirKeywordQueryParameters() {
        // Falls back to a fixed host when apiDomain is null, so the SDK-host URLs can still be
        // built.
        val host = IBGDomainProvider.apiDomain ?: "api.vendor.example"
        val sanitizer = ApmServiceLocator.getNetworkInterceptionSanitizer(2)!!

        // The test expects token and email to go and only a=1 to remain of the repeated a
        // parameter; a URL on another host keeps its full query.
        val own = sanitizer.sanitize(log("https://$host/x?token=abc&a=1&a=2&email=me%40example.org"))!!
        val other = sanitizer.sanitize(log("https://api.example.org/x?token=abc&a=1"))!!

        assertEquals("https://$host/x?a=1", own.url)
        assertEquals("https://api.example.org/x?token=abc&a=1", other.url)
        // a parameter's name matches a keyword whatever its case
        assertEquals("https://$host/x?a=1", sanitizer.sanitize(log("https://$host/x?Token=abc&a=1"))!!.url)
    }

    @Test
    fun otherTypesAndASwitchedOffSanitizingLeaveUrlsAlone() {
        val host = IBGDomainProvider.apiDomain ?: "api.vendor.example"
        val url = "https://$host/x?token=abc"

        // Type 1 leaves even the SDK host's token in place.
        assertEquals(url, ApmServiceLocator.getNetworkInterceptionSanitizer(1)!!.sanitize(log(url))!!.url)
        // With keyword sanitizing off, type 2 leaves the URL alone too; turned back on, the token
        // goes and, with no parameter left, so does the ?.
        ApmServiceLocator.getKeywordSanitizationConfiguration()!!.setKeywordSanitizationEnabled(false)
        assertEquals(url, ApmServiceLocator.getNetworkInterceptionSanitizer(2)!!.sanitize(log(url))!!.url)
        ApmServiceLocator.getKeywordSanitizationConfiguration()!!.enableKeywordSanitization()
        assertEquals("https://$host/x", ApmServiceLocator.getNetworkInterceptionSanitizer(2)!!.sanitize(log(url))!!.url)
    }

    // The SDK's own requests over HTTP carry the trace header once external traces are on: the sessions
    // sync that a session's end runs sends the session before it.
    @Test
    fun theSdksRequestsCarryTheTraceHeaderWithTheMappedTokensHashTheTimeAndAnId() {
        noSessionRunning()
        val headers = CopyOnWriteArrayList<String?>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                if (exchange.requestURI.path == "/sessions/v3") headers.add(exchange.requestHeaders.getFirst("IBG-TRACE-ID"))
                // The length 2 matches the two bytes of the {} body written next.
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.use { it.write("{}".toByteArray()) }
            }
            start()
        }
        System.setProperty(NetworkManager.BACKEND_URL_PROPERTY, "http://localhost:${server.address.port}")
        try {
            // Two session ends with external traces still off must each send the header as null.
            repeat(2) { endASession() }
            assertTrue(headers.isNotEmpty() && headers.all { it == null })

            // The mapped token and the external_trace feature together turn the header on for the
            // next request.
            TokenMappingConfigurationsImpl(ApmServiceLocator.getSharedPreferencesWrapper()).setMappedToken("abc")
            ApmServiceLocator.getApmConfig().applyFeatures(JSONObject("{\"external_trace\":true}"))
            val before = System.currentTimeMillis()
            val sentBefore = headers.size
            endASession()

            assertEquals(sentBefore + 1, headers.size)
            // The header splits on dashes into three parts: a fixed expected first part for the
            // token set above, a time in milliseconds no earlier than before, and a positive id.
            val parts = headers.last()!!.split("-")
            assertEquals("900150983cd24fb0d6963f7d28e17f72", parts[0])
            assertTrue(parts[1].toLong() >= before)
            assertTrue(parts[2].toLong() > 0)
        } finally {
            // Clears the property and stops the server even when an assertion fails.
            System.clearProperty(NetworkManager.BACKEND_URL_PROPERTY)
            server.stop(0)
        }
    }
}
