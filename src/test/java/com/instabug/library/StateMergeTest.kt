/*
 * Checks how ReportHelper.update merges a Report into an existing State. Tags are appended to the
 * state's comma-separated tag string, and console log entries are appended as JSON strings after
 * the earlier ones. User attributes become a JSON object, and file attachments end up in
 * InstabugCore's extra attachment files.
 */
package com.instabug.library

import android.net.Uri
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.Report
import com.instabug.library.model.State
import com.instabug.library.util.ReportHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateMergeTest {
    /**
     * Built fresh on each call, so no test sees another's report. Its tags b and c are what follow
     * "a" in the merged "a, b, c".
     */
    private fun report() = Report().apply {
        tags.addAll(listOf("b", "c"))
        consoleLog.add(Report.ConsoleLog().apply { message = "m"; timestamp = 5 })
        userAttributes["plan"] = "gold"
        fileAttachments[Uri.parse("file:///tmp/a.txt")] = "a.txt"
    }

    @Test
    fun aReportsTagsLogsAttributesAndFilesGoOntoTheState() {
        val state = State().apply { tags = "a"; consoleLog = arrayListOf("earlier") }
        ReportHelper.update(state, report())
        assertEquals("a, b, c", state.tags)
        assertEquals("earlier", state.consoleLog!![0])
        assertEquals("m", JSONObject(state.consoleLog!![1]).getString("message"))
        assertEquals("gold", JSONObject(state.userAttributes).getString("plan"))
        assertEquals("a.txt", InstabugCore.getExtraAttachmentFiles()[Uri.parse("file:///tmp/a.txt")])
    }

    @Test
    fun blankTagsAreReplaced() {
        // Whitespace-only tags count as blank. The merged string therefore holds only the report's
        // tags, with no leading separator.
        val state = State().apply { tags = "  " }
        ReportHelper.update(state, report())
        assertEquals("b, c", state.tags)
        // A report without tags leaves the state's as they were.
        val tagged = State().apply { tags = "a" }
        ReportHelper.update(tagged, Report().apply { userAttributes["plan"] = "gold" })
        assertEquals("a", tagged.tags)
    }
}
