// Stands in for Instabug's image loading task: the listener told once the image is loaded.
package com.instabug.library.util

class BitmapWorkerTask {
    fun interface OnImageLoadedListener {
        fun onImageLoaded()
    }
}
