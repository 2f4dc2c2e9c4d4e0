// Stands in for the Instabug SDK's Session Replay screenshot store (w is its only name here; not
// served by any registry): a(screenshot) keeps one screen's screenshot.
package com.instabug.library.sessionreplay

import com.instabug.library.sessionreplay.model.c

fun interface w {
    fun a(screenshot: c)
}

/** Writes each screenshot, made smaller, as a JPEG (at the configured quality) into [directory], under its file name. */
internal class ScreenshotFileStore(
    private val directory: () -> java.io.File?,
    private val resizer: com.instabug.library.sessionreplay.bitmap.BitmapResizer,
    private val encoder: com.instabug.library.sessionreplay.bitmap.BitmapEncoder
) : w {
    override fun a(screenshot: c) {
        val dir = directory() ?: return
        if (!dir.mkdirs() && !dir.isDirectory) return
        java.io.BufferedOutputStream(java.io.FileOutputStream(java.io.File(dir, screenshot.fileName))).use {
            encoder.encode(resizer.resize(screenshot.bitmap), it)
        }
    }
}
