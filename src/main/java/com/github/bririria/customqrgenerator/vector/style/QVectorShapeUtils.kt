package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * Creates a new path, lets this [QrVectorShapeModifier] modify it and returns it.
 *
 * @param size The size of the path to modify.
 * @param neighbors The neighbors for context in the modification process.
 * @return The modified path.
 */
public fun QrVectorShapeModifier.toPath(size: Float, neighbors: Neighbors): Path {
    // A fresh Path is created on each call, so the modifier never draws onto a path held by
    // another caller.
    return Path().also {
        it.a(size, neighbors)
    }
}
