/*
 * Maps a session directory to the analytics.txt file inside it, building only the File path
 * without touching the disk.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileSelector
import java.io.File

internal class AnalyticsFileSelector : FileSelector<SessionDirectory> {
    override fun invoke(input: SessionDirectory): File {
        return File(input, FILE_NAME)
    }

    private companion object {
        const val FILE_NAME = "analytics.txt"
    }
}
