// Stands in for the QR generator library's vector shape interfaces (renamed
// com.github.bririria.customqrgenerator), which no registry serves: a modifier adds a cell's shape to
// a path; the ball, frame, pixel and logo shapes mark where a shape is used.
package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

public interface QrVectorShapeModifier {
    public fun Path.a(size: Float, neighbors: Neighbors)
}

public interface QrVectorBallShape

public interface QrVectorFrameShape

public interface QrVectorPixelShape

public interface QrVectorLogoShape
