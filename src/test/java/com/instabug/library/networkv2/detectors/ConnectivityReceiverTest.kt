/*
 * Checks that a connectivity-change broadcast makes the SDK post NetworkActivated on its core
 * event bus while a network is active, and that nothing is posted once the active network is
 * cleared. The subscriber keeps only NetworkActivated events, in a list that concurrent adds and
 * reads can share.
 */
package com.instabug.library.networkv2.detectors

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.torriria.wallet.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

// The manifest's connectivity receiver tells the SDK's core that the network is back.
@RunWith(RobolectricTestRunner::class)
class ConnectivityReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    private fun connectivityChanged() = app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))

    @Test
    fun aNetworkComingBackIsPostedToTheCoreAndNoNetworkIsNot() {
        val activated = CopyOnWriteArrayList<IBGSdkCoreEvent>()
        val subscription = IBGCoreEventSubscriber.subscribe { if (it == IBGSdkCoreEvent.NetworkActivated) activated.add(it) }
        connectivityChanged()
        waitFor { activated.isNotEmpty() }

        // Emptied so that the second half sees only events posted after the network is removed.
        activated.clear()
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        connectivityChanged()
        // An event that never comes can't be waited for, so the main looper is drained 100 times,
        // 20 ms apart, for about two seconds in all, before the list is checked.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activated.isEmpty())
        // Disposed so that later tests' events aren't collected into this list.
        subscription.dispose()
    }
}
