/*
 * Covers the network log path twice. The first test drives the real Explore screen, and its GET to
 * the dapps endpoint is read back as a row of the apm_network_log table, polled with waitUntil.
 * The second test drives CallNetworkLogRepository directly with one OkHttp call. Two starts on
 * that call must be matched by two ends before the log is closed and dropped, and an extra end is
 * reported as a non-fatal.
 */
package com.instabug.library.apm_network_log_repository

import com.instabug.apm.query
import com.instabug.apm.waitUntil
import com.instabug.library.apmokhttplogger.model.OkHttpApmNetworkLog
import com.instabug.library.di.OkHttpSanitizerProvider
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.torriria.wallet.R
import com.torriria.wallet.page.ScreenTests
import com.torriria.wallet.page.explore.model.DAppModel
import com.torriria.wallet.page.main.MainActivity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

// The app's calls to its backend are logged one network log per OkHttp call, ended by its last
// caller through APM's OkHttp sanitizer, into APM's network log with the network it went over.
@RunWith(RobolectricTestRunner::class)
class CallNetworkLogRepositoryTest {

    @Test
    fun theExploreScreensCallToTheBackendIsLoggedForTheSession() {
        val app = RuntimeEnvironment.getApplication()
        // The shadowed connectivity reports an active mobile LTE connection, which is what the
        // log's radio field records as "4G". The SIM operator name set next supplies the carrier
        // field.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED
        ))
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Torriria Mobile")
        // A wallet and one dapp under "dapps" are set up before the activity is built, so
        // selecting the Explore tab has something to request.
        ScreenTests.newWallet()
        ScreenTests.post("dapps", DAppModel("Swap", "https://swap.io", null, "Trade", "defi"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_explore

        // A lambda rather than a value, so each call re-runs the query. waitUntil polls it until
        // the row appears, and last() takes the newest row if the screen fetched more than once.
        val logs = { query("SELECT * FROM apm_network_log WHERE url LIKE '%/dapps' AND method = 'GET'") }
        waitUntil { logs().isNotEmpty() }
        val log = logs().last()
        assertEquals("200", log["response_code"])
        assertNull(log["error_message"])
        // Only a non-negative duration is required, so a call answered within the same millisecond
        // still passes.
        assertTrue(log["session_id"]!!.isNotEmpty() && log["duration"]!!.toLong() >= 0)
        // It went over the phone's network, which the log names (MultiTaskRunnable 4).
        assertEquals("4G" to "Torriria Mobile", log["radio"] to log["carrier"])
    }

    @Test
    fun aCallsLogIsSharedByItsCallersAndAnEndWithoutStartIsReported() {
        // The repository is given a provider of the sanitizer rather than the sanitizer itself.
        val repository = CallNetworkLogRepository { OkHttpSanitizerProvider().get() }
        val call = OkHttpClient().newCall(Request.Builder().url("https://api.example.org/x").build())
        val log = repository.startNetworkLog(call)
        // A second start for the same call returns the first log instead of a new one, so both
        // callers share it.
        assertSame(log, repository.startNetworkLog(call))
        val model = log.networkLog as OkHttpApmNetworkLog
        // With two starts outstanding, this first end leaves the model open.
        repository.endNetworkLog(call, null)
        assertFalse(model.isEnded)
        // The second end closes the model. The error text is the exception's simple class name, a
        // colon and its message.
        repository.endNetworkLog(call, java.io.IOException("connection reset"))
        assertEquals("IOException: connection reset", model.errorMessage)
        assertNull(repository.getNetworkLog(call))

        // A third end finds no log for the call and is reported as a non-fatal rather than thrown.
        repository.endNetworkLog(call, null)
        assertEquals("Ending NetworkLog without starting it", NonFatalDiagnostics.getReported().last().message)
    }
}
