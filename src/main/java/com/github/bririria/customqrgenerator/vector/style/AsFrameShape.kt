package com.github.bririria.customqrgenerator.vector.style

/**
 * A class that implements both [QrVectorFrameShape] and [QrVectorShapeModifier],
 * allowing for customization of shapes using a modifier.
 *
 * @property modifier The underlying object that implements [QrVectorShapeModifier]
 *                   to provide the modification behavior for the shape.
 */
public class AsFrameShape(
    private val modifier: QrVectorShapeModifier,
) : QrVectorFrameShape, QrVectorShapeModifier by modifier
