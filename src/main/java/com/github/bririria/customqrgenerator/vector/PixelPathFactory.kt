package com.github.bririria.customqrgenerator.vector

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * A factory for creating paths based on neighbor configurations.
 */
public fun interface PixelPathFactory {
    /**
     * Creates a path based on the given neighbors configuration.
     *
     * @param neighbors The neighbors configuration.
     * @return The created path.
     */
    public fun createPath(neighbors: Neighbors): Path
}
