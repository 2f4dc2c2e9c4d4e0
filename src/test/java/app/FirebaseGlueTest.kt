package app

import android.util.Log
import app.zentevia.FailureHandler
import com.google.firebase.appcheck.FirebaseAppCheck
import com.instabug.survey.a_2
import com.instabug.survey.b
import com.google.android.play.core.review.ReviewInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FirebaseGlueTest {
    @Test
    fun aNewAppCheckTokenIsLoggedOnceTheAppHasStarted() {
        val token = FirebaseAppCheck.getInstance().getAppCheckToken(true).result
        assertTrue(ShadowLog.getLogsForTag("Firebase").any { it.type == Log.DEBUG && it.msg == "AppCheck token: $token" })
    }

    @Test
    fun failureHandlersPassOnWhatTheyAreGiven() {
        val error = IllegalStateException("no network")

        // Kind 0 logs the error and tells its callback without it
        val told = mutableListOf<Throwable?>(error)
        FailureHandler({ e: Throwable? -> told[0] = e }, FailureHandler.KIND_FUNCTION).onFailure(error)
        assertEquals(null, told[0])
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.throwable === error })

        val failures = mutableListOf<Exception>()
        val request = object : a_2 {
            override fun a(reviewInfo: ReviewInfo) {}
            override fun onFailure(exception: Exception) { failures += exception }
        }
        val flow = object : b {
            override fun a() {}
            override fun onFailure(exception: Exception) { failures += exception }
        }
        FailureHandler(request, FailureHandler.KIND_REVIEW_CALLBACK).onFailure(error)
        FailureHandler(flow, 3).onFailure(error)
        assertEquals(listOf("GooglePlay in-app review request failed", "GooglePlay in-app review flow request failed"), failures.map { it.message })
        failures.forEach { assertSame(error, it.cause) }
    }
}
