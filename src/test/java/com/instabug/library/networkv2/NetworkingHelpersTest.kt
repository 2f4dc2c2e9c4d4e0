/*
 * Checks two networking helpers. The features request built by FeaturesService carries an If-Match
 * header with the stored etag, but only when an etag is stored. A successful PushTokenCallbacks
 * leads to a NetworkActivated core event, which a subscription collecting every event picks up.
 */
package com.instabug.library.networkv2

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.networkv2.service.FeaturesService
import com.instabug.library.settings.SettingsManager
import com.instabug.library.user.handlepushtoken.PushTokenCallbacks
import com.torriria.wallet.utils.debug.MaintenanceTask
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

// The features request's If-Match, the push token's follow-up.
@RunWith(RobolectricTestRunner::class)
class NetworkingHelpersTest {

    @Test
    fun theFeaturesRequestAsksIfTheStoredEtagStillMatches() {
        // Cleared first, so the absence check does not depend on an etag left by an earlier fetch.
        SettingsManager.setFeaturesEtag(null)
        assertNull(FeaturesService.buildFeaturesRequest().headers.firstOrNull { it.key == "If-Match" })
        SettingsManager.setFeaturesEtag("e1")
        // single also fails the test if the header appears more than once.
        assertEquals("e1", FeaturesService.buildFeaturesRequest().headers.single { it.key == "If-Match" }.value)
    }

    @Test
    fun aSentPushTokenRunsItsFollowUpTask() {
        // Copy-on-write, because events may be added from another thread while waitFor reads the
        // list.
        val seen = CopyOnWriteArrayList<IBGSdkCoreEvent>()
        val subscription = IBGCoreEventSubscriber.subscribe { seen.add(it) }
        PushTokenCallbacks(MaintenanceTask(15)).onSucceeded(RequestResponse(200, "{}", null))
        waitFor { IBGSdkCoreEvent.NetworkActivated in seen }
        // Disposed so the subscriber stops collecting events after this test.
        subscription.dispose()
    }
}
