package com.instabug.library.featuresflags.caching;

import java.util.ArrayList;

/**
 * Stores feature flags and returns those matching a float value.
 */
public interface FeatureFlagsCache {

    /**
     * clear all cached data
     */
    void clearCache();

    int getCacheSize(int min);

    /**
     *
     * @param matchingValue value to be used to filter cached flags
     * @return the matched cached flags
     */
    ArrayList getCachedFlags(float matchingValue);
}
