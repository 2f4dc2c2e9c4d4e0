/*
 * Writes a bitmap to the given stream as JPEG, with the quality derived from the screenshot
 * compression setting. A recycled bitmap, a false result from compress, or an exception thrown
 * while compressing all surface as SessionReplayMonitoringException.
 */
package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap
import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitoringException
import java.io.BufferedOutputStream

internal class JpegBitmapEncoder(
    configurations: SessionReplayConfigurations
) : BitmapEncoder {
    private val configurations: ScreenshotConfigurations = configurations
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    @Throws(SessionReplayMonitoringException::class)
    override fun encode(bitmap: Bitmap, outStream: BufferedOutputStream) {
        // The setting is a fraction scaled to JPEG's 0–100 range and truncated by toInt, so 0.25
        // gives 25 and 0.257 also gives 25.
        val quality = (configurations.screenshotsCompressionQuality * 100).toInt()
        val isCompressed = runCatching {
            // A recycled bitmap is never passed to compress; it short-circuits to false.
            !bitmap.isRecycled && bitmap.compress(format, quality, outStream)
        }.onFailure { throwable -> throw SessionReplayMonitoringException(throwable) }.getOrThrow()
        // A false result throws with a null cause, while an exception from compress is rethrown
        // wrapped with the original as its cause.
        if (isCompressed.not()) { throw SessionReplayMonitoringException(null) }
    }
}
