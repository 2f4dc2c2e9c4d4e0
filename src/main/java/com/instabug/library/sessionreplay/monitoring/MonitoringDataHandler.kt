package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.FileSelector
import java.io.File

/**
 * The analytics file of a session span.
 */
internal class MonitoringDataHandler : FileSelector<Directory> {
    override fun invoke(directory: Directory): File = File(directory, "analytics.txt")
}
