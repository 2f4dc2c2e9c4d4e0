package com.torriria.wallet.manager.translation

import android.os.Looper
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import com.lorrorex.platform.recurringwork.DownloadWorker
import com.lorvoto.lorvoto_ota.LorvotoCallback
import com.lorvoto.lorvoto_ota.LorvotoDownloader
import com.lorvoto.lorvoto_ota.LorvotoError
import com.lorvoto.lorvoto_ota.LorvotoRepository
import com.lorvoto.lorvoto_ota.LorvotoResources
import com.lorvoto.lorvoto_ota.TranscriptionManager
import com.lorvoto.lorvoto_ota.model.OtaFile
import com.torriria.wallet.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    companion object {
        private const val EN = """{"app_name":"Portefeuille","home":1}"""
        private val server = MockWebServer()
        private val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())

        // The translation hosts, on this machine.
        @JvmStatic
        @BeforeClass
        fun startHost() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    paths += request.path!!
                    return if (request.path == "/en.json") MockResponse().setBody(EN) else MockResponse().setResponseCode(404)
                }
            }
            server.start()
            System.setProperty("lorvoto.ota.url", server.url("/").toString())
            System.setProperty("lorrorex.distribution.url", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopHost() {
            System.clearProperty("lorvoto.ota.url")
            System.clearProperty("lorrorex.distribution.url")
            server.shutdown()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun translationsUpdated(): Boolean {
        val end = System.currentTimeMillis() + 10_000
        // The log may come from an earlier test's app, still downloading: this app's file is waited for too
        val file = File(app.filesDir, "lorvoto_en.json")
        while ((ShadowLog.getLogsForTag("Translation").none { it.msg == "translations updated" } || !file.exists()) &&
            System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        return ShadowLog.getLogsForTag("Translation").any { it.msg == "translations updated" }
    }

    @Test
    fun translationsDownloadedAtStartReplaceTheAppsTexts() {
        assertTrue(translationsUpdated())
        assertEquals(EN, File(app.filesDir, "lorvoto_en.json").readText())

        val resources = LorvotoResources(LorvotoRepository(app), app.resources)
        assertEquals("Portefeuille", resources.getString(R.string.app_name))
        // not a text in the file: the app's own
        assertEquals("Home", resources.getString(R.string.home))

        val transcriptionManager = TranscriptionManager(resources, emptyList())
        val view = TextView(app)
        view.hint = "literal"
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "@string/app_name")
            .addAttribute(android.R.attr.hint, "literal")
            .build()
        transcriptionManager.nextTranscriber(TextView::class.java)!!.transcribe(view, attrs)
        assertEquals("Portefeuille", view.text.toString())
        assertEquals("literal", view.hint.toString())
        transcriptionManager.updateText(0) { view.text = it }
        assertEquals("", view.text.toString())
    }

    @Test
    fun missingFilesFailAndEscapingNamesAreSkipped() {
        val failures = mutableListOf<String>()
        val done = CountDownLatch(1)
        LorvotoDownloader().downloadFiles(app, arrayOf(OtaFile("escaped.json", "x/../../escaped"), OtaFile("fr.json", "fr")), object : LorvotoCallback {
            override fun onTranslationsUpdated() = done.countDown()
            override fun onFailure(error: LorvotoError) {
                failures += error.message
                done.countDown()
            }
            override fun onUpdateNotNeeded() = done.countDown()
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("HTTP 404 for fr.json"), failures)
        assertFalse(File(app.filesDir, "lorvoto_fr.json").exists())
        assertFalse(paths.contains("/escaped.json"))
        assertFalse(File(app.filesDir.parentFile, "escaped.json").exists())
    }

    @Test
    fun remoteStringsRefreshInTheBackground() {
        // the start fetched them at once, then leaves the refresh to the recurring work
        val end = System.currentTimeMillis() + 10_000
        while (!File(app.filesDir, "lorrorex_en.json").exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(EN, File(app.filesDir, "lorrorex_en.json").readText())
        // WorkManager lives on from test to test: the app's work stands in the one of the first start
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("lorrorex_download").get(10, TimeUnit.SECONDS).single()
        assertTrue(work.periodicityInfo != null && !work.state.isFinished)

        val worker = TestWorkerBuilder.from(app, DownloadWorker::class.java, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(EN, File(app.filesDir, "lorrorex_en.json").readText())
    }
}
