package app.deferred

import android.content.Context
import android.content.ContentValues
import app.cachecleanup.CacheCleanupTask
import app.featureflags.FeatureFlagsFetcher
import app.featureflags.FeatureFlagsTask
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.datahub.DataHubBridge
import com.instabug.library.datahub.DataHubController
import com.instabug.library.datahub.DataHubFactory
import com.instabug.library.datahub.j_2
import com.instabug.library.logscollection.LogsCollectorImpl
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    // The Application built Instabug: the cleanup task on the core's IO pool caches the SDK's
    // user once; action 0 deletes the file it is given.
    @Test
    fun cacheCleanupTaskCachesTheUserAndDeletesFiles() {
        val uuid = SettingsManager.getUuid()!!
        val prefs = context.getSharedPreferences("instabug_user_cache", Context.MODE_PRIVATE)
        PoolProvider.submitIOTask(Callable { CacheCleanupTask(uuid, 1).run() }).get(20, TimeUnit.SECONDS)
        val cachedAt = prefs.getLong(uuid, -1)
        assertTrue(cachedAt > 0)
        PoolProvider.submitIOTask(Callable { CacheCleanupTask(uuid, 1).run() }).get(20, TimeUnit.SECONDS)
        assertEquals(cachedAt, prefs.getLong(uuid, -1))

        val file = File(context.cacheDir, "old-info.json").apply { writeText("{}") }
        PoolProvider.submitIOTask(Callable { CacheCleanupTask(file.path, 0).run() }).get(20, TimeUnit.SECONDS)
        assertFalse(file.exists())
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

    // Feature-flag tasks: with the backend's mode 0 they neither read nor clear; otherwise the
    // fetcher reads limit x probability rows and action 0 clears the cache.
    @Test
    fun featureFlagTasksFollowTheBackendsMode() {
        val manager = FeaturesFlagServiceLocator.getFeatureFlagsManager() as FeatureFlagsManagerImpl
        val configs = FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider()
        repeat(4) {
            IBGDbManager.getInstance().insert("features_flags", ContentValues().apply {
                put("features_flags_key", "key$it")
                put("features_flags_value", "v$it")
            })
        }
        configs.setLimit(4)
        configs.setMode(0)
        assertNull(FeatureFlagsFetcher(manager, 1f).call())
        FeatureFlagsTask(manager, 0).run()
        configs.setMode(1)
        assertEquals(2, FeatureFlagsFetcher(manager, 0.5f).call()!!.size)
        FeatureFlagsTask(manager, 0).run()
        assertEquals(0, FeatureFlagsFetcher(manager, 1f).call()!!.size)
    }
}
