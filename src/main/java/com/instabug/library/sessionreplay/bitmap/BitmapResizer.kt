/*
 * Takes a bitmap and returns its resized counterpart.
 */
package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap

internal interface BitmapResizer {
    fun resize(bitmap: Bitmap): Bitmap
}
