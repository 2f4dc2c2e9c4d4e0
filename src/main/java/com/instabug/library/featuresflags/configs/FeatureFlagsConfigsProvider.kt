package com.instabug.library.featuresflags.configs

internal interface FeatureFlagsConfigsProvider {
    /**
     * Get the feature flags service mode:
     * mode 0 -> Feature flags are sampled and local DB will hold reference to all available Feature flags sampled
     * any other mode -> cached Feature flags are cleared.
     */
    fun getMode(): Int

    fun setMode(mode: Int)

    /**
     * Get the feature flags service limit if Sampling mode(0) is enabled
     */
    fun getLimit(): Int

    /**
     * Used as the number of newest rows kept and the base of the read limit.
     */
    fun setLimit(limit: Int)
}
