// Stands in for the Instabug SDK's disk logs manager: log text held in memory until flush writes it
// to the log file (LogFileWriter).
package com.instabug.library.logging.disklogs

import com.instabug.library.Instabug
import java.io.File

class DiskLogsManager(val logFile: File) {

    val pending = StringBuilder()

    fun flush() {
        val text = synchronized(pending) { pending.toString().also { pending.setLength(0) } }
        if (text.isNotEmpty()) LogFileWriter(logFile, text).execute(Instabug.getApplicationContext())
    }
}
