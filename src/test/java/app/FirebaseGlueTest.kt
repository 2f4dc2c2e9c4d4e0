/*
 * Checks how the app ties into Firebase App Check and into the review failure handling. The first
 * test polls until the current App Check token shows up in a debug line under the "Firebase" log
 * tag. The second test reads the refresher's pending task. It forces a new token and expects the
 * old task to be cancelled and a live one to take its place. The third test expects each
 * FailureHandler to hand its callback a new exception with a fixed message, and the caught error
 * as its cause.
 */
package app

import android.util.Log
import app.zentevia.FailureHandler
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.instabug.survey.a_2
import com.instabug.survey.b
import com.google.android.play.core.review.ReviewInfo
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FirebaseGlueTest {
    // The app's start installs App Check with auto-refresh: the token its refresher fetches
    // reaches the app's listener.
    @Test
    fun theTokenRefreshedAtStartReachesTheAppsListener() {
        // waitFor polls, so the token and its log line may come in after the test starts.
        waitFor {
            // Passing false asks for the current token without forcing a refresh, so it is the
            // same token the start-up refresh logged.
            val token = FirebaseAppCheck.getInstance().getAppCheckToken(false).result
            ShadowLog.getLogsForTag("Firebase").any { it.type == Log.DEBUG && it.msg == "AppCheck token: $token" }
        }
    }

    // A token fetched anew replaces the refresh the former one had pending: one token, one refresh.
    @Test
    fun aNewTokenReplacesThePendingRefresh() {
        // The cast to DefaultFirebaseAppCheck is what exposes the refresher, which the public App
        // Check type does not offer.
        val refresher = (FirebaseAppCheck.getInstance() as DefaultFirebaseAppCheck).refresher
        // getDelay in whole minutes is above zero only while at least a full minute remains. This
        // waits for a real scheduled refresh, not one about to fire.
        waitFor { refresher.pending!!.getDelay(TimeUnit.MINUTES) > 0 }
        val former = refresher.pending!!
        // Passing true forces a new token, which should schedule its own refresh and drop the
        // pending one.
        FirebaseAppCheck.getInstance().getAppCheckToken(true)
        // The test compares by identity, since only a new task object shows that the refresh was
        // replaced.
        waitFor { refresher.pending !== former }
        assertTrue(former.isCancelled)
        assertFalse(refresher.pending!!.isCancelled)
    }

    /**
     * Both handler kinds get the same caught error. Only the message tells the two wrappers apart.
     */
    @Test
    fun reviewFailureHandlersPassOnWhatTheyAreGiven() {
        val error = IllegalStateException("no network")
        val failures = mutableListOf<Exception>()
        val request = object : a_2 {
            override fun a(reviewInfo: ReviewInfo) {}
            override fun onFailure(exception: Exception) { failures += exception }
        }
        val flow = object : b {
            override fun a() {}
            override fun onFailure(exception: Exception) { failures += exception }
        }
        // The first handler is built with the KIND_REVIEW_CALLBACK constant and the second with
        // the literal kind 3. The expected messages are listed in that order.
        FailureHandler(request, FailureHandler.KIND_REVIEW_CALLBACK).onFailure(error)
        FailureHandler(flow, 3).onFailure(error)
        assertEquals(listOf("GooglePlay in-app review request failed", "GooglePlay in-app review flow request failed"), failures.map { it.message })
        failures.forEach { assertSame(error, it.cause) }
    }
}
