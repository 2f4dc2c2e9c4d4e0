package app.deferred

import android.content.Context
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.servicelocator.DataHubStorageProvider
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/** The Instabug deferred work (app.cachecleanup, app.fenrivex) run on the core's executors. */
@RunWith(RobolectricTestRunner::class)
class DeferredWorkTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // The Application built Instabug: its start caches the SDK's user on the IO pool.
    @Test
    fun theSdksStartCachesItsUser() {
        val prefs = context.getSharedPreferences("instabug_user_cache", Context.MODE_PRIVATE)
        waitFor { prefs.getLong(SettingsManager.getUuid(), -1) > 0 }
    }

    // As the SDK starts, the data hub takes this launch's directory; the launches' data goes once every
    // watcher (the background-ANR plugin's among them) consented.
    @Test
    fun theDataHubIsCleansedOnceEveryWatcherConsented() {
        val executor = PoolProvider.getInstance().orderedExecutor
        // the background-ANR plugin's start consents too
        fun settle() = listOf("bg-anr-op", "data-hub", "logs-collector", "data-hub")
            .forEach { executor.submitKeyed(it, Callable { }).get(20, TimeUnit.SECONDS) }
        val hub = File(DataHubStorageProvider(context), "data-hub")
        settle()
        assertEquals(hub, CoreServiceLocator.dataHub.spansDirectory)
        val former = File(hub, "former").apply { mkdirs() }

        CoreServiceLocator.dataWatcher.addWatcher(7)
        CoreServiceLocator.dataWatcher.consentOnCleansing(3)
        settle()
        assertTrue(former.exists())
        CoreServiceLocator.dataWatcher.consentOnCleansing(7)
        settle()
        assertFalse(former.exists())
        CoreServiceLocator.dataWatcher.removeWatcher(7)
    }
}
