package app.deferred

import android.content.Context
import com.instabug.library.datahub.DataHubBridge
import com.instabug.library.datahub.DataHubController
import com.instabug.library.datahub.DataHubFactory
import com.instabug.library.datahub.j_2
import com.instabug.library.logscollection.LogsCollectorImpl
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.waitFor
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

    // Former launches' data is deleted once every known watcher consented or left; ends and
    // removals of unknown watchers change nothing.
    @Test
    fun logsCollectorCleansesOnlyWhenEveryWatcherConsented() {
        val executor = PoolProvider.getInstance().orderedExecutor
        val root = File(context.filesDir, "hub-test").apply { deleteRecursively() }
        val hub = DataHubController(executor, DataHubFactory.Config({ context }, { root }), emptyList())
        hub.spansDirectory = j_2(root, "current")
        val current = File(hub.spansDirectory, "current").apply { mkdirs() }
        val former = File(hub.spansDirectory, "former").apply { mkdirs() }
        val collector = LogsCollectorImpl(executor, DataHubBridge(hub))
        fun settle() = executor.submitKeyed("logs-collector", Callable { }).get(20, TimeUnit.SECONDS)

        collector.consentOnCleansing(9)
        collector.removeWatcher(9)
        settle()
        assertTrue(former.exists())

        collector.addWatcher(3)
        collector.addWatcher(5)
        collector.consentOnCleansing(3)
        collector.addWatcher(3)
        settle()
        assertTrue(former.exists())
        collector.removeWatcher(5)
        settle()
        assertFalse(former.exists())
        assertTrue(current.exists())
    }
}
