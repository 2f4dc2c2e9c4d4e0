/*
 * Runs a MockWebServer as the SDK's backend and points the SDK at it through the
 * instabug.backend.url system property. The /features answer is held back on a latch, so flags can
 * be stored before the features arrive. The test inserts four flags, releases the latch, then
 * waits until the configs provider reports limit 2 and the manager returns two flags.
 */
package com.instabug.library.featuresflags

import android.content.ContentValues
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.torriria.wallet.waitFor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    companion object {
        private val server = MockWebServer()
        /**
         * A count of one, so the dispatcher blocks until either the test or the class teardown
         * counts it down.
         */
        private val answer = CountDownLatch(1)

        // Instabug's backend on this machine: it answers the features fetched at the app's start
        // once the test lets it.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Other paths get 404 at once, so only the features request waits.
                    if (request.path != "/features") return MockResponse().setResponseCode(404)
                    // The 20-second cap keeps a request from blocking a server thread for good if
                    // the latch is never released.
                    answer.await(20, TimeUnit.SECONDS)
                    return MockResponse().setBody("""{"feature_flags":{"mode":0,"limit":2}}""")
                }
            }
            server.start()
            // trimEnd drops the root URL's trailing slash, so the SDK can append paths such as
            // /features without doubling it.
            System.setProperty("instabug.backend.url", server.url("").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // Releases any request still waiting, so shutdown is not held up by it.
            answer.countDown()
            System.clearProperty("instabug.backend.url")
            server.shutdown()
        }
    }

    // The flags kept before the features arrive: the sampling mode keeps the newest up to the
    // limit, which the SDK's own reads then return.
    @Test
    fun theFeaturesFetchedAtStartTrimTheFlagsToTheLimit() {
        // Inserts key0 to key3 in order. With mode 0 and limit 2, only the newest two, key2 and
        // key3, should be left.
        repeat(4) {
            IBGDbManager.getInstance().insert("features_flags", ContentValues().apply {
                put("features_flags_key", "key$it")
                put("features_flags_value", "v$it")
            })
        }
        answer.countDown()
        val manager = FeaturesFlagServiceLocator.getFeatureFlagsManager()
        waitFor { FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider().getLimit() == 2 && manager.getFlags(2f).size == 2 }
        // The keys are sorted so the check does not depend on the order the manager returns them
        // in.
        assertEquals(listOf("key2", "key3"), manager.getFlags(1f).map { (it as IBGFeatureFlag).key }.sorted())
    }
}
