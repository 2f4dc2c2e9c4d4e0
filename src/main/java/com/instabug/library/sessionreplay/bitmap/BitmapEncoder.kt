/*
 * Writes a bitmap's encoded form into a buffered output stream the caller supplies.
 */
package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap
import java.io.BufferedOutputStream

internal interface BitmapEncoder {
    fun encode(bitmap: Bitmap, outStream: BufferedOutputStream)
}
