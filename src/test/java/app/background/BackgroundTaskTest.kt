package app.background

import android.content.Context
import android.net.Uri
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.sessionV3.di.SessionsServiceLocator
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.sessionV3.sync.migratedAnrsFilter
import com.instabug.library.sessionV3.sync.noMigratedAnrsFilter
import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory
import com.instabug.survey.SurveyPlugin
import com.instabug.terminations.di.a_2
import com.instabug.terminations.sync.c
import com.torriria.wallet.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import com.instabug.terminations.model.a_2 as Termination

/** The SDK's deferred work that BackgroundTask runs: surveys at the plugin's start, then its rules. */
private const val TRIM_WATCHER = 99

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun forget() = BackendStandIn.get().reset()

    // The surveys plugin's start takes the app's details (kind 10), fetches the surveys and keeps each
    // in the surveys cache (kind 9).
    @Test
    fun surveysFetchedAtTheStartAreCached() {
        val request = Request.Builder().apply {
            endpoint = "/surveys"
            method = "POST"
            requestBody = JSONObject().put("type", 1).put("dismissible", false).put("questions", JSONArray())
        }.build()
        var id = ""
        NetworkManager().doRequestOnSameThread(1, request, object : Request.Callbacks<RequestResponse, Throwable> {
            override fun onSucceeded(response: RequestResponse) { id = JSONObject(response.responseBody).getString("id") }
            override fun onFailed(error: Throwable) = throw error
        })
        SurveyPlugin().start(context)
        val db = DatabaseManager.a().openDatabase()
        fun row() = db.rawQuery("SELECT survey_type, isDismissible FROM surveys_table WHERE survey_id = ?", arrayOf(id))
            .use { if (it.moveToFirst()) "${it.getInt(0)} ${it.getInt(1)}" else null }
        waitFor { row() != null }
        assertEquals("1 0", row())
    }

    // From 5 former launches' screenshot directories on, the oldest go so that 4 are left; the
    // current launch's directory stays.
    @Test
    fun reproScreenshotDirectoriesAreTrimmedToFour() {
        val directory = CoreServiceLocator.watchableSpansCacheDirectory as ReproScreenshotsCacheDirectory
        // A watcher that hasn't consented keeps the SDK's own cleansing (on its executor) off these directories.
        directory.addWatcher(TRIM_WATCHER)
        PoolProvider.getInstance().orderedExecutor.submitKeyed("repro-screenshots-dir", Callable { }).get(20, TimeUnit.SECONDS)
        val current = directory.currentSessionDirectory!!
        current.parentFile!!.listFiles()!!.filter { it != current }.forEach { it.deleteRecursively() }
        val former = (1..6).map { File(current.parentFile, "span$it").apply { mkdirs(); setLastModified(it * 1_000_000L) } }
        BackgroundTask(directory, 7).run()
        assertEquals(listOf(false, false, true, true, true, true), former.map { it.exists() })
        BackgroundTask(directory, 7).run()
        assertEquals(4, directory.f(false).size)
        assertTrue(current.exists())
        directory.removeWatcher(TRIM_WATCHER)
    }

    // A session sync sets the batching filter and sends only while sessions are on.
    @Test
    fun sessionSyncFollowsTheSessionsSwitch() {
        val prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        val sync = SessionsServiceLocator.syncManager
        sync.setBatchingFilter(noMigratedAnrsFilter)
        prefs.edit().putBoolean("sessions_v3_enabled", false).commit()
        BackgroundTask(migratedAnrsFilter, 3).run()
        assertSame(noMigratedAnrsFilter, sync.getBatchingFilter())
        prefs.edit().putBoolean("sessions_v3_enabled", true).commit()
        BackgroundTask(migratedAnrsFilter, 3).run()
        assertSame(migratedAnrsFilter, sync.getBatchingFilter())
        sync.setBatchingFilter(noMigratedAnrsFilter)
    }

    // A termination waiting to be reported is sent with its state and the threshold in whole
    // seconds, then ended with its state file; one already reported is ended unsent; one with
    // nothing to send stays.
    @Test
    fun terminationsAreReportedThenEnded() {
        context.getSharedPreferences("instabug", Context.MODE_PRIVATE).edit().putLong("user_termination_threshold", 4500).commit()
        fun termination(state: Int, at: Long) = Termination().apply {
            d = state
            b = at
            a.a = "t$at"
            g = Uri.fromFile(File(context.cacheDir, "termination-$at.json").apply { writeText("{\"device\":\"x\"}") })
        }
        val waiting = termination(1, 111)
        val reported = termination(2, 222)
        val idle = termination(0, 333)
        val cache = a_2.c().c(context)
        cache.addAll(listOf(waiting, reported, idle))
        BackgroundTask(c(), 12).run()

        val sent = BackendStandIn.get().items("/crashes/android_user_termination").single()
        assertEquals("t111", sent.getString("id"))
        assertEquals(111L, sent.getLong("reported_at"))
        assertEquals("x", sent.getString("device"))
        assertEquals(
            "User Termination: The user terminated the app then relaunched it within 4 seconds",
            JSONObject(sent.getString("title")).getJSONObject("error").getString("exception")
        )
        assertEquals(listOf(idle), cache.toList())
        assertFalse(File(waiting.g.path!!).exists() || File(reported.g.path!!).exists())
        assertTrue(File(idle.g.path!!).exists())
        cache.clear()
    }
}
