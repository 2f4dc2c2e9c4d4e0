package com.instabug.apm

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.model.APMNetworkLog
import com.instabug.library.networkv2.utils.IBGDomainProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Network-log sanitizing and the trace header (A14).
@RunWith(RobolectricTestRunner::class)
class NetworkLogSanitizingTest {

    private fun log(url: String) = APMNetworkLog().apply { this.url = url }

    @Test
    fun theSdksOwnRequestsLoseTheirKeywordQueryParameters() {
        val host = IBGDomainProvider.apiDomain ?: "api.vendor.example"
        val sanitizer = ApmServiceLocator.getNetworkInterceptionSanitizer(2)!!

        val own = sanitizer.sanitize(log("https://$host/x?token=abc&a=1&a=2&email=me%40example.org"))!!
        val other = sanitizer.sanitize(log("https://api.example.org/x?token=abc&a=1"))!!

        assertEquals("https://$host/x?a=1", own.url)
        assertEquals("https://api.example.org/x?token=abc&a=1", other.url)
    }

    @Test
    fun otherTypesAndASwitchedOffSanitizingLeaveUrlsAlone() {
        val host = IBGDomainProvider.apiDomain ?: "api.vendor.example"
        val url = "https://$host/x?token=abc"

        assertEquals(url, ApmServiceLocator.getNetworkInterceptionSanitizer(1)!!.sanitize(log(url))!!.url)
        ApmServiceLocator.getKeywordSanitizationConfiguration()!!.setKeywordSanitizationEnabled(false)
        assertEquals(url, ApmServiceLocator.getNetworkInterceptionSanitizer(2)!!.sanitize(log(url))!!.url)
        ApmServiceLocator.getKeywordSanitizationConfiguration()!!.enableKeywordSanitization()
        assertEquals("https://$host/x", ApmServiceLocator.getNetworkInterceptionSanitizer(2)!!.sanitize(log(url))!!.url)
    }

    @Test
    fun theTraceHeaderCarriesTheMappedTokensHashTheTimeAndAnId() {
        val factory = ApmServiceLocator.getTraceHeaderFactory()
        assertNull(factory.create(1000L))

        com.instabug.library.tokenmapping.TokenMappingConfigurationsImpl(ApmServiceLocator.getSharedPreferencesWrapper())
            .setMappedToken("abc")
        ApmServiceLocator.getApmConfig().applyFeatures(org.json.JSONObject("{\"external_trace\":true}"))
        val header = factory.create(1000L)!!

        assertEquals("IBG-TRACE-ID", header.headerKey)
        val parts = header.headerValue.split("-")
        assertEquals("900150983cd24fb0d6963f7d28e17f72", parts[0])
        assertEquals("1000", parts[1])
        assertTrue(parts[2].toLong() > 0)
        assertEquals(header.traceId.toString(), parts[2])
    }
}
