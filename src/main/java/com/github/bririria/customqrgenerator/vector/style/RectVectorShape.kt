package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * A class that represents a vector shape modifier for rectangular shapes.
 * This class implements the [QrVectorShapeModifier] interface and draws
 * a square centered in the cell.
 *
 * @property cornerRatio The side of the square relative to the cell size,
 *                       constrained between 0 and 1.
 */
public class RectVectorShape(
    private val cornerRatio: Float,
) : QrVectorShapeModifier {
    /**
     * Adds to the receiver path a square whose side is the given size
     * scaled by [cornerRatio], centered in the cell.
     */
    override fun Path.a(size: Float, neighbors: Neighbors) {

        // Clamping keeps the square inside the cell: a ratio of 0 or below gives zero width, and 1
        // or above fills the cell.
        val ratio = cornerRatio.coerceIn(0f, 1f) * size

        // Example: size 10 and ratio 0.6 give side 6, offset 2 and limit 8, leaving 2 on every
        // side.
        val offset = (size - ratio) / 2f
        val limit = (size + ratio) / 2f

        addRect(offset, offset, limit, limit, Path.Direction.CW)
    }
}
