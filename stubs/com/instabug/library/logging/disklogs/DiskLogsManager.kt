// Stands in for the Instabug SDK's disk logs manager: the SDK's log lines held in memory until a flush
// (MultiTaskRunnable 28, posted for each line) writes them to the log file (LogFileWriter). Lines logged
// while it writes (its own failures) are not kept.
package com.instabug.library.logging.disklogs

import com.instabug.anr.MultiTaskRunnable
import com.instabug.library.Instabug
import com.instabug.library.util.threading.PoolProvider
import java.io.File

class DiskLogsManager(val logFile: File) {

    val pending = StringBuilder()

    @Volatile
    private var writer: Thread? = null

    fun log(line: String) {
        if (Thread.currentThread() === writer) return
        synchronized(pending) { pending.append(line).append('\n') }
        PoolProvider.postTask(MultiTaskRunnable(this, 28), "DiskLogs")
    }

    fun flush() {
        val text = synchronized(pending) { pending.toString().also { pending.setLength(0) } }
        if (text.isEmpty()) return
        writer = Thread.currentThread()
        try {
            LogFileWriter(logFile, text).execute(Instabug.getApplicationContext())
        } finally {
            writer = null
        }
    }
}
