/*
 * Checks that the SDK's disk logging writes to instabug_sdk_logs.txt in the app's files directory
 * without leaving the logged text readable. It also checks that a LogFileWriter run without a
 * context writes nothing yet still returns the file's Uri.
 */
package com.instabug.library

import android.net.Uri
import com.instabug.library.logging.disklogs.LogFileWriter
import com.instabug.library.util.InstabugSDKLogger
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// The SDK's logs, from its start, reach its log file encrypted (MultiTaskRunnable 28 writes them).
@RunWith(RobolectricTestRunner::class)
class DiskLogsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSdksLogsAreWrittenEncryptedToItsLogFile() {
        val file = File(context.filesDir, "instabug_sdk_logs.txt")
        waitFor { file.length() > 0 }
        // Entries are split on "\n\r"; counting the non-empty ones first lets the wait notice one
        // new entry in a file that already holds the start's logs.
        val before = file.readText().split("\n\r").count { it.isNotEmpty() }
        InstabugSDKLogger.d("IBG-Core", "a line for the disk")
        waitFor { file.readText().split("\n\r").count { it.isNotEmpty() } > before }
        // The plain text must not appear in the file, which is how the test tells the entry was
        // encrypted.
        assertTrue(!file.readText().contains("a line for the disk"))
    }

    @Test
    fun withoutAContextNothingIsWritten() {
        val file = File(context.filesDir, "ibg_logs_none.txt")
        assertEquals(Uri.fromFile(file), LogFileWriter(file, "x").execute(null))
        assertTrue(!file.exists())
    }
}
