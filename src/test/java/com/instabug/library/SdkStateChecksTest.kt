/*
 * Checks SdkVersionChecker.checkSdkState, which compares the app token, OS version and SDK version
 * with the values kept in the SDK's preferences. It posts a core event for each one that changed
 * and stores the new values, so repeating the check posts nothing. eventsOf collects the change
 * events a block causes, and the setup waits until the app's own start has stored all three
 * values.
 */
package com.instabug.library

import android.os.Build
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.coreSDKChecks.SdkVersionChecker
import com.instabug.library.settings.SettingsCache
import com.instabug.library.settings.SettingsManager
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SdkStateChecksTest {
    private val preferences get() = SettingsCache.getInstance()!!.preferences

    /**
     * The subscription is made before the block runs, and the half-second sleep lets events
     * delivered on another thread arrive before disposal; only the three change events are kept,
     * since other core events may be posted meanwhile.
     */
    private fun eventsOf(block: () -> Unit): List<IBGSdkCoreEvent> {
        val seen = CopyOnWriteArrayList<IBGSdkCoreEvent>()
        val subscription = IBGCoreEventSubscriber.subscribe { seen.add(it) }
        block()
        Thread.sleep(500)
        subscription.dispose()
        return seen.filter { it is IBGSdkCoreEvent.AppTokenChanged || it is IBGSdkCoreEvent.OSVersionChanged || it is IBGSdkCoreEvent.SdkVersionChanged }
    }

    @Before
    fun theAppsStartRanTheChecks() {
        // The first run stores the token, the OS and the SDK version (the last step) and posts nothing.
        waitFor { preferences.getString("ib_last_sdk_version", null) == SettingsManager.SDK_VERSION }
        assertEquals(Build.VERSION.SDK_INT, preferences.getInt("os_version", -1))
        assertEquals(SettingsManager.getAppToken(), preferences.getString("ib_app_token", null))
    }

    @Test
    fun anOsUpdateIsPostedOnce() {
        // SDK_INT + 1 makes the stored OS version differ, so the check posts OSVersionChanged and
        // stores the new value; a second check with the same value then posts nothing.
        assertEquals(listOf(IBGSdkCoreEvent.OSVersionChanged), eventsOf { SdkVersionChecker().checkSdkState(Build.VERSION.SDK_INT + 1) })
        assertEquals(Build.VERSION.SDK_INT + 1, preferences.getInt("os_version", -1))
        assertEquals(emptyList<IBGSdkCoreEvent>(), eventsOf { SdkVersionChecker().checkSdkState(Build.VERSION.SDK_INT + 1) })
    }

    @Test
    fun anotherTokenOrSdkVersionIsPostedOnce() {
        // A stale token and SDK version make both differ while the OS matches; the events come
        // token first, then SDK version, and the token is stored again.
        preferences.edit().putString("ib_app_token", "an-old-token").putString("ib_last_sdk_version", "12.0.0").commit()
        val seen = eventsOf { SdkVersionChecker().checkSdkState(Build.VERSION.SDK_INT) }
        assertEquals(listOf(IBGSdkCoreEvent.AppTokenChanged, IBGSdkCoreEvent.SdkVersionChanged), seen)
        assertEquals(SettingsManager.getAppToken(), preferences.getString("ib_app_token", null))
        assertEquals(emptyList<IBGSdkCoreEvent>(), eventsOf { SdkVersionChecker().checkSdkState(Build.VERSION.SDK_INT) })
    }
}
