package com.instabug.library

import android.net.Uri
import com.instabug.library.internal.storage.operation.DiskOperationCallback
import com.instabug.library.logging.disklogs.LogFileWriter
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DiskLogsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun logsAreWrittenEncryptedOneEntryEachInTheBackground() {
        val file = File(context.filesDir, "ibg_logs.txt")
        val outcomes = CopyOnWriteArrayList<Any?>()
        val callback = object : DiskOperationCallback<Uri> {
            override fun onSuccess(result: Uri) { outcomes.add(result) }
            override fun onFailure(t: Throwable) { outcomes.add(t) }
        }
        LogFileWriter(file, "first entry").executeAsync(callback)
        waitFor { outcomes.size == 1 }
        LogFileWriter(file, "second entry").executeAsync(callback)
        waitFor { outcomes.size == 2 }
        assertEquals(listOf(Uri.fromFile(file), Uri.fromFile(file)), outcomes)

        val entries = file.readText().split("\n\r").filter { it.isNotEmpty() }
        assertEquals(2, entries.size)
        assertTrue(entries.none { it.contains("entry") })
    }

    @Test
    fun withoutAContextNothingIsWritten() {
        val file = File(context.filesDir, "ibg_logs_none.txt")
        assertEquals(Uri.fromFile(file), LogFileWriter(file, "x").execute(null))
        assertTrue(!file.exists())
        LogFileWriter(file, "x").execute(context)
        assertTrue(file.length() > 0)
    }
}
