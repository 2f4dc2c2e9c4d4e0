package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * A class that represents a QR Vector Logo Shape. It implements both
 * [QrVectorLogoShape] and [QrVectorShapeModifier], but is not backed
 * by any modifier.
 */
public class AsLogoShape : QrVectorLogoShape, QrVectorShapeModifier {

    /**
     * Always fails, as there is no modifier to delegate to.
     *
     * @param neighbors The neighbors for context in the modification process.
     */
    override fun Path.a(size: Float, neighbors: Neighbors) {
        // Every call throws, so building a path from this logo shape always ends in a
        // NullPointerException.
        throw NullPointerException()
    }
}
