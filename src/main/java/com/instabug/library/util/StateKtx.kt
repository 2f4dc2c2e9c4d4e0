/*
 * Extensions that copy a report's console logs, attachments, tags and user attributes onto a
 * State.
 */
package com.instabug.library.util

import com.instabug.library.Instabug
import com.instabug.library.model.Report
import com.instabug.library.model.State
import org.json.JSONException

@Throws(JSONException::class)
internal fun State.addConsoleLogsAndAttachments(report: Report) {
    val consoleLogStrings = report.consoleLog.map { consoleLog -> consoleLog.toJson() }
    val existingLogs = this.consoleLog ?: arrayListOf()
    existingLogs += consoleLogStrings
    this.consoleLog = existingLogs

    report.fileAttachments.forEach { (uri, fileType) -> Instabug.addFileAttachment(uri, fileType) }
}

internal fun State.applyTagsAndUserAttributes(report: Report) {
    val reportTags = report.tags.joinToString(", ")

    // Tags are joined with commas, so existing "a" and report tags [b, c] become "a, b, c". A
    // blank existing value is replaced by the report tags.
    this.tags = this.tags?.takeIf { it.isNotBlank() }?.let { if (reportTags.isEmpty()) it else "$it, $reportTags" } ?: reportTags
    this.userAttributes = ReportHelper.convertUserAttributes(report.userAttributes)
}
