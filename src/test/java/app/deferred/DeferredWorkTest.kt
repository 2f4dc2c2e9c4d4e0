package app.deferred

import android.content.Context
import android.content.ContentValues
import app.cachecleanup.CacheCleanupTask
import app.featureflags.FeatureFlagsFetcher
import app.featureflags.FeatureFlagsTask
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.servicelocator.DataHubStorageProvider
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
