package com.instabug.library.featuresflags.di

import com.instabug.library.featuresflags.caching.FeaturesFlagDBManagerImpl
import com.instabug.library.featuresflags.caching.FeatureFlagsCache
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerApi
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

/**
 * Provides instances of FeatureFlags
 */
internal object FeaturesFlagServiceLocator {

    /**
     * Weak references let instances be collected once unused; the next call creates a fresh one.
     */
    private val instanceCache = mutableMapOf<String, WeakReference<*>>()

    /**
     * Get (or create if not existing) an instance of the [FeatureFlagsManagerApi].
     * @return the instance of [FeatureFlagsManagerApi].
     */
    @Synchronized
    fun getFeatureFlagsManager(): FeatureFlagsManagerApi {
        val key = FeatureFlagsManagerApi::class.toString()
        // The getters share one reentrant lock, so this can call the other getters while holding
        // it.
        return getCachedInstance(key)?.let { it as FeatureFlagsManagerApi }
               ?: FeatureFlagsManagerImpl(
                   configsProvider = getFeatureFlagsConfigsProvider(),
                   featuresFlagDBManager = getFeatureFlagsDBManager(),
                   executor = PoolProvider.getInstance().orderedExecutor,
               ).also { instanceCache[key] = WeakReference(it) }
    }

    /**
     * Get (or create if not existing) an instance of the [FeaturesFlagDBManagerImpl].
     * @return the instance of [FeaturesFlagDBManagerImpl].
     */
    @Synchronized
    fun getFeatureFlagsDBManager(): FeaturesFlagDBManagerImpl {
        // Keyed by the interface name but always stored and cast as the concrete class.
        val key = FeatureFlagsCache::class.toString()
        return getCachedInstance(key)?.let { it as FeaturesFlagDBManagerImpl }
               ?: FeaturesFlagDBManagerImpl(dbManager = IBGDbManager.getInstance()).also {
                   instanceCache[key] = WeakReference(it)
               }
    }

    /**
     * Get (or create if not existing) an instance of the [FeatureFlagsConfigsProvider].
     * @return the instance of [FeatureFlagsConfigsProvider].
     */
    @Synchronized
    fun getFeatureFlagsConfigsProvider(): FeatureFlagsConfigsProvider {
        val key = FeatureFlagsConfigsProvider::class.toString()
        return getCachedInstance(key)?.let { it as FeatureFlagsConfigsProvider }
               ?: FeatureFlagsConfigsImpl().also { instanceCache[key] = WeakReference(it) }
    }

    /**
     * Null both when nothing was stored and when the instance was collected.
     */
    private fun getCachedInstance(key: String) = instanceCache[key]?.get()
}
