/*
 * Shrinks a bitmap to a quarter of each side. If either quarter side would fall below 400 pixels,
 * it instead scales the bitmap so that its shorter side becomes 400, keeping the aspect ratio.
 */
package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap

internal class MinSizeBitmapResizer : BitmapResizer {
    override fun resize(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        var newWidth = width * 0.25
        var newHeight = height * 0.25
        // Example: 800x1600 quarters to 200x400; 200 is below 400, so the scale is 400/800 = 0.5,
        // giving 400x800. A bitmap whose short side is already under 400 is enlarged.
        if (newWidth < minSize || newHeight < minSize) {
            // Scale the original size so that its smaller side matches minSize
            val minDimension = minOf(width, height)
            val scaleFactor = minSize.toDouble() / minDimension
            newWidth = width * scaleFactor
            newHeight = height * scaleFactor
        }
        // Fractional sizes are truncated by toInt, and filtering is on for smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, newWidth.toInt(), newHeight.toInt(), true)
    }

    private val minSize = 400
}
