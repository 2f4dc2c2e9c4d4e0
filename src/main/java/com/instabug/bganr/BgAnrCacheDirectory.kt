/*
 * Resolves where background ANR files live for a session: a bg_anr subdirectory of the session
 * directory, with a trace-bl.txt file inside it. getFileDirectory returns null when the parent
 * reports no current session directory.
 */
package com.instabug.bganr

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import java.io.File

internal class BgAnrCacheDirectory(
    private val parentDir: SessionCacheDirectory
) : FileCacheDirectory {

    override fun getFileDirectory(): File? {
        return parentDir.currentSessionDirectory?.let { BgAnrFiles.getBgAnrDirectory(it) }
    }

    internal object BgAnrFiles {

        /**
         * Unlike getBgAnrDirectory, which only builds a path, this creates the bg_anr directory
         * and an empty trace-bl.txt when they do not exist yet.
         */
        fun getTraceBlFile(sessionDir: File): File {
            val bgAnrDirectory = getBgAnrDirectory(sessionDir)

            if (!bgAnrDirectory.exists()) {
                bgAnrDirectory.mkdirs()
            }

            val traceBlFilePath = """${bgAnrDirectory.absolutePath}${File.separator}trace-bl.txt"""
            return File(traceBlFilePath).apply {
                if (!exists()) createNewFile()
            }
        }

        fun getBgAnrDirectory(currentSessionDirectory: File): File {
            return File("""${currentSessionDirectory.absolutePath}${File.separator}bg_anr""")
        }

        fun findFirstBgAnrFile(sessionDir: File): File? {
            // Takes the first entry matched by the first filter, then the first file inside it
            // matched by the second; yields null if either listing is null or empty.
            val sessionDirectories = sessionDir.listFiles(BgAnrFileFilter(2))

            return sessionDirectories?.firstOrNull()?.let { firstDirectory ->
                firstDirectory.listFiles(BgAnrFileFilter(0))?.firstOrNull()
            }
        }
    }
}
