package com.torriria.wallet.utils.debug

import android.content.Context
import com.instabug.crash.CrashPlugin
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.di.CrashDependencies
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.di.EarlyCrashDependencies
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.settings.SettingsCache
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.awaitTheStartsWork
import com.torriria.wallet.noSessionRunning
import com.torriria.wallet.startInstabugAgain
import com.torriria.wallet.waitFor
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
import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's housekeeping tasks, run by the SDK's parts as the app and the platform drive them. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTaskTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.get()

    @After
    fun forget() = backend.reset()

    private fun crashes() = DatabaseManager.a().openDatabase().m("crashes_table")

    // A push token that reached the backend is marked sent (13).
    @Test
    fun pushTokenSentIsMarkedSent() {
        Instabug.setPushNotificationToken("token-1")
        waitFor { SettingsCache.getInstance()!!.preferences.getBoolean("ib_push_token_sent", false) }
        assertEquals("token-1", backend.items("/push_token").single().getString("push_token"))
    }

    // With early crashes off, a crash is kept in the crash store with its state, not as an early
    // crash; it is sent when the network comes back (7) and the app's crash-sent callback is told; crash
    // reporting turned off drops the one kept (8).
    @Test
    fun crashesKeptWhileEarlyCrashesAreOffAreSentOrDropped() {
        val told = CopyOnWriteArrayList<CrashMetadata>()
        CrashDependencies.onCrashSentCallback = OnCrashSentCallback { told.add(it) }
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"early_crashes":false}}"""))
        waitFor { !EarlyCrashDependencies.crashConfigurations.isEarlyCrashEnabled() }
        // each Robolectric sandbox (a class loader of its own) has put its crash handler in the JVM's one chain
        Thread.setDefaultUncaughtExceptionHandler(CrashPlugin.CrashHandler(null))
        fun crash(message: String) = Thread { throw IllegalStateException(message) }.apply { start(); join() }
        crash("wallet locked")
        assertTrue(File(context.filesDir, "instabug_crash/early_crashes").listFiles().isNullOrEmpty())
        assertEquals(1L, crashes())
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.NetworkActivated)
        waitFor { crashes() == 0L }
        assertTrue(backend.items("/crashes").single().getString("title").contains("wallet locked"))
        waitFor { told.isNotEmpty() }
        assertEquals("wallet locked", told.single().errorMessage)
        CrashDependencies.onCrashSentCallback = null
        crash("wallet gone")
        val state = File(context.filesDir, "instabug").listFiles { f -> f.name.startsWith("files:crash_state:") }!!.single()
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"crash_reporting":false}}"""))
        waitFor { crashes() == 0L && !state.exists() }
        assertEquals(1, backend.items("/crashes").size)
        // the switch is kept beyond this test's application
        EarlyCrashDependencies.crashConfigurations.setEarlyCrashEnabled(true)
    }

    // While a screen pauses, the running session's duration so far is kept under its id (17, 18).
    @Test
    fun sessionDurationIsKeptWhenAScreenPauses() {
        noSessionRunning()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { SessionV3Manager.currentSession != null }
        val session = SessionV3Manager.currentSession!!.id
        main.pause()
        val durations = context.getSharedPreferences("ibg_session_duration", Context.MODE_PRIVATE)
        waitFor { durations.getLong(session, -1) >= 0 }
    }

    // A newer SDK migrates the user's id (20): without any recorded activity it sends no migration
    // and forgets the old id.
    @Test
    fun newerSdkDropsTheOldIdWithoutActivity() {
        // the app start's own version check is over before the older version goes in
        awaitTheStartsWork()
        val preferences = SettingsCache.getInstance()!!.preferences
        preferences.edit().putString("ib_md5_uuid", "old").putString("ib_last_sdk_version", "12.0.0").commit()
        startInstabugAgain()
        waitFor { !preferences.contains("ib_md5_uuid") }
        assertTrue(backend.items("/migrate/uuid").isEmpty())
    }
}
