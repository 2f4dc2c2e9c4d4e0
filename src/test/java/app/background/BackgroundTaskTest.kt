package app.background

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproProxySingleton
import com.instabug.library.visualusersteps.n
import com.instabug.survey.SurveyPlugin
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/** The SDK's deferred work that BackgroundTask runs, from the SDK's start and its events. */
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

    // The visual user steps keep the newest screens: with the oldest goes its screenshot (kind 8).
    @Test
    fun theOldestScreensScreenshotGoesBeyondTheNewest() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val steps = ReproProxySingleton.getInstance().steps
        val first = steps.c_3.parents.last()
        waitFor { first.d != null }
        val screenshot = File(CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory, first.d!!.uri)
        assertTrue(screenshot.exists())
        repeat(n.MAX_SCREENS) { main.pause().resume() }
        waitFor { !screenshot.exists() }
        assertFalse(first in steps.c_3.parents)
    }

    // Turned on again by the backend, the background-ANR plugin folds the former sessions' ANRs in and
    // the sessions that ended are synced (all but the newest while no ANR was migrated).
    @Test
    fun sessionsThatEndedAreSyncedOnceBackgroundAnrsAreTurnedOn() {
        fun endSession() {
            (context as Application).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            waitFor { SessionV3Manager.currentSession == null }
        }
        // The session manager is one per process: a session an earlier test's screen left running (kept
        // in that test's database) ends first, so that the next screen starts one of this test's.
        endSession()
        val ended = (1..2).map {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            waitFor { SessionV3Manager.currentSession != null }
            val id = SessionV3Manager.currentSession!!.id
            endSession()
            id
        }
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"anr":false}}"""))
        // turned off first: the event is handed on, then the plugin's work runs
        listOf("IBGCoreEventPublisher", "bg-anr-op")
            .forEach { PoolProvider.getInstance().orderedExecutor.submitKeyed(it, Callable { }).get(20, TimeUnit.SECONDS) }
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"anr":true}}"""))
        waitFor { BackendStandIn.get().items("/sessions/v3").any { ended[0] in it.toString() } }
    }
}
