package com.instabug.library.featuresflags.managers

import com.instabug.library.featuresflags.caching.FeatureFlagsCache
import com.instabug.library.featuresflags.caching.FeaturesFlagDBManagerImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.util.threading.KeyedExecutor
import com.instabug.library.util.threading.OrderedExecutorService

internal class FeatureFlagsManagerImpl(
    internal val configsProvider: FeatureFlagsConfigsProvider,
    featuresFlagDBManager: FeaturesFlagDBManagerImpl,
    executor: KeyedExecutor,
) : FeatureFlagsManagerApi {

    internal val featuresFlagDBManager: FeatureFlagsCache = featuresFlagDBManager

    private val executor: OrderedExecutorService = executor

    /**
     * Init, clear and reads share one key, so they run in submission order; a clear queued after
     * init runs after the trim.
     */
    override fun init() {
        // keep only the newest flags up to the configured limit
        executor.executeKeyed(
            { featuresFlagDBManager.getCacheSize(configsProvider.getLimit()) },
            TAG
        )
    }

    override fun clear() {
        executor.executeKeyed(
            { featuresFlagDBManager.clearCache() },
            TAG
        )
    }

    /**
     * Blocks the caller until the read finishes, after any trim or clear queued before it.
     */
    override fun getFlags(inclusionProbability: Float): List<IBGFeatureFlag> =
        executor.submitKeyed(
            TAG,
            { featuresFlagDBManager.getCachedFlags(inclusionProbability) }
        ).get() as List<IBGFeatureFlag>

    companion object {
        private const val TAG = "ff_executor"
    }
}
