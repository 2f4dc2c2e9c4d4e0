package com.torriria.wallet.manager.translation

import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import com.lorrorex.platform.recurringwork.DownloadWorker
import com.lorvoto.lorvoto_ota.LorvotoCallback
import com.lorvoto.lorvoto_ota.LorvotoDownloader
import com.lorvoto.lorvoto_ota.LorvotoError
import com.lorvoto.lorvoto_ota.model.OtaFile
import com.torriria.wallet.R
import com.torriria.wallet.page.explore.ExploreFragment
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.waitFor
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
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    companion object {
        private val files = mapOf(
            "/ota/en.json" to """{"explore_bookmarks":"Signets","home":1}""",
            "/remote/en.json" to """{"explore_bookmarks":"Marque-pages","explore_recents":"Récents"}""",
        )
        private val server = MockWebServer()
        private val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())

        // The translation hosts, on this machine.
        @JvmStatic
        @BeforeClass
        fun startHost() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    paths += request.path!!
                    return files[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
                }
            }
            server.start()
            System.setProperty("lorvoto.ota.url", server.url("/ota/").toString())
            System.setProperty("lorrorex.distribution.url", server.url("/remote/").toString())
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

    // The texts of the Explore page that MainActivity shows once its Explore item is tapped.
    private fun exploreTexts(): Map<Int, String> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_explore
        waitFor { main.binding.viewPager.currentItem == 2 }
        val page = main.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single().requireView()
        return listOf(R.id.bookmark_more, R.id.recent_more, R.id.dapp_more).associateWith { page.findViewById<TextView>(it)!!.text.toString() }
    }

    // The over-the-air file fetched at the app's start: its texts come first, the app's own stay
    // where it has none.
    @Test
    fun theTextsDownloadedAtStartShowOnTheScreens() {
        // The log may come from an earlier test's app, still downloading: this app's file is waited for too
        waitFor { ShadowLog.getLogsForTag("Translation").any { it.msg == "translations updated" } && File(app.filesDir, "lorvoto_en.json").exists() }
        val texts = exploreTexts()
        assertEquals("Signets", texts[R.id.bookmark_more])
        assertEquals(app.getString(R.string.explore_dapps), texts[R.id.dapp_more])
    }

    @Test
    fun missingFilesFailAndEscapingNamesAreSkipped() {
        val failures = mutableListOf<String>()
        val done = CountDownLatch(1)
        val callback = object : LorvotoCallback {
            override fun onTranslationsUpdated() = done.countDown()
            override fun onFailure(error: LorvotoError) {
                failures += error.message
                done.countDown()
            }
            override fun onUpdateNotNeeded() = done.countDown()
        }
        // A file without its address is passed over; the ones after it are still fetched
        LorvotoDownloader().downloadFiles(app, arrayOf(OtaFile(null, "de"), OtaFile("escaped.json", "x/../../escaped"), OtaFile("fr.json", "fr")), callback)
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("HTTP 404 for fr.json"), failures)
        assertFalse(File(app.filesDir, "lorvoto_fr.json").exists())
        assertFalse(paths.contains("/ota/escaped.json"))
        assertFalse(File(app.filesDir.parentFile, "escaped.json").exists())
        // with nothing left to fetch, the caller hears that no update was needed
        val none = CountDownLatch(1)
        LorvotoDownloader().downloadFiles(app, arrayOf(OtaFile(null, "de")), object : LorvotoCallback {
            override fun onTranslationsUpdated() = Unit
            override fun onFailure(error: LorvotoError) = Unit
            override fun onUpdateNotNeeded() = none.countDown()
        })
        assertTrue(none.await(10, TimeUnit.SECONDS))
    }

    // The app's start schedules the remote strings' refresh; once WorkManager has run it, the
    // fetched texts show where the over-the-air file has none.
    @Test
    fun theRemoteStringsRefreshedInTheBackgroundShowOnTheScreens() {
        // the start fetched them at once, then leaves the refresh to the recurring work
        waitFor { File(app.filesDir, "lorrorex_en.json").exists() }
        assertEquals(files["/remote/en.json"], File(app.filesDir, "lorrorex_en.json").readText())
        // WorkManager lives on from test to test: the app's work stands in the one of the first start
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("lorrorex_download").get(10, TimeUnit.SECONDS).single()
        assertTrue(work.periodicityInfo != null && !work.state.isFinished)
        val worker = TestWorkerBuilder.from(app, DownloadWorker::class.java, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("Récents", exploreTexts()[R.id.recent_more])
    }
}
