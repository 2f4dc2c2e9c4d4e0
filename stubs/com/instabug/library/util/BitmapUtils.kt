// Stands in for the Instabug SDK's bitmap helpers: saving a screenshot as a PNG file.
package com.instabug.library.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.IOException

object BitmapUtils {
    /** Told whether a bitmap was saved. */
    interface OnSaveBitmapCallback {
        fun onSuccess(uri: Uri)
        fun onError(throwable: Throwable)
    }

    /** Writes [bitmap] as PNG to [uri] (a file or content uri), then tells [callback]. */
    @JvmStatic
    fun b(context: Context, bitmap: Bitmap, uri: Uri, callback: OnSaveBitmapCallback?) {
        try {
            val stream = (if (uri.scheme == "file") uri.path?.let(::File)?.outputStream() else context.contentResolver.openOutputStream(uri))
                ?: throw IOException("Can't write $uri")
            stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            callback?.onSuccess(uri)
        } catch (e: Exception) {
            callback?.onError(e)
        }
    }

    /** Writes [bitmap] as PNG to "[name].png" in [directory] and returns the file's uri. */
    @JvmStatic
    fun j(bitmap: Bitmap, directory: File?, name: String): Uri {
        if (directory == null) throw IOException("No directory to save $name in")
        if (!directory.mkdirs() && !directory.isDirectory) throw IOException("Can't make $directory")
        val file = File(directory, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
