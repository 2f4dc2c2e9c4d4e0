package com.instabug.library.featuresflags.managers

import app.featureflags.FeatureFlagsFetcher
import app.featureflags.FeatureFlagsTask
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
        executor.executeKeyed(FeatureFlagsTask(this, 1), TAG)
    }

    override fun clear() {
        executor.executeKeyed(FeatureFlagsTask(this, 0), TAG)
    }

    /**
     * Blocks the caller until the read finishes, after any trim or clear queued before it; empty
     * outside the sampling mode.
     */
    override fun getFlags(inclusionProbability: Float): List<IBGFeatureFlag> =
        executor.submitKeyed(TAG, FeatureFlagsFetcher(this, inclusionProbability)).get()
            as List<IBGFeatureFlag>? ?: emptyList()

    companion object {
        private const val TAG = "ff_executor"
    }
}
