package com.github.bririria.customqrgenerator.vector.style

/**
 * A class that wraps a [QrVectorShapeModifier] to apply its modifications as a ball shape.
 * This class implements both [QrVectorBallShape] and [QrVectorShapeModifier], allowing
 * the underlying modification logic to be reused.
 *
 * @param modifier The modifier responsible for altering the shape.
 */
public class AsBallShape(
    private val modifier: QrVectorShapeModifier,
) : QrVectorBallShape, QrVectorShapeModifier by modifier
