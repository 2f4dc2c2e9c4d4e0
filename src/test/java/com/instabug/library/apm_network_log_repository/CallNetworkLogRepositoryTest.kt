package com.instabug.library.apm_network_log_repository

import com.instabug.library.apmokhttplogger.model.OkHttpApmNetworkLog
import com.instabug.library.di.OkHttpSanitizerProvider
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

// L15: one network log per OkHttp call, ended by its last caller through APM's OkHttp sanitizer.
@RunWith(RobolectricTestRunner::class)
class CallNetworkLogRepositoryTest {
    private val repository = CallNetworkLogRepository { OkHttpSanitizerProvider().get() }
    private val client = OkHttpClient()

    private fun call() = client.newCall(Request.Builder().url("https://api.example.org/x").build())

    @Test
    fun aCallsLogIsSharedByItsCallersAndEndedByTheLast() {
        val call = call()
        val log = repository.startNetworkLog(call)
        log.networkLog.url = "https://api.example.org/x?a=1"
        assertSame(log, repository.startNetworkLog(call))
        val model = log.networkLog as OkHttpApmNetworkLog
        repository.endNetworkLog(call, null)
        assertFalse(model.isEnded)
        assertSame(log, repository.getNetworkLog(call))
        repository.endNetworkLog(call, null)
        assertTrue(model.isEnded)
        assertNull(model.errorMessage)
        assertEquals("https://api.example.org/x?a=1", model.sanitizedLog!!.url)
        assertNull(repository.getNetworkLog(call))
    }

    @Test
    fun aFailedCallEndsWithItsErrorAndAnEndWithoutStartIsReported() {
        val call = call()
        val model = repository.startNetworkLog(call).networkLog as OkHttpApmNetworkLog
        repository.endNetworkLog(call, IOException("connection reset"))
        assertEquals("IOException: connection reset", model.errorMessage)

        repository.endNetworkLog(call, null)
        assertEquals("Ending NetworkLog without starting it", NonFatalDiagnostics.getReported().last().message)
    }
}
