package com.instabug.library.featuresflags.managers;

import java.util.List;

/**
 * Exposes feature flags filtered by a float matching value.
 */
public interface FeatureFlagsManagerApi {

    void init();

    /**
     *
     * @param matchingValue value to be used to filter cached flags
     * @return the matching flags
     */
    List getFlags(float matchingValue);

    void clear();
}
