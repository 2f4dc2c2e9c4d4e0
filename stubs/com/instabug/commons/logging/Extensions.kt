// Stands in for Instabug's crash-side logging helpers: log lines under the "IBG-CR" tag, and
// failures of a Result logged and, when asked, reported as non-fatals.
package com.instabug.commons.logging

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.InstabugSDKLogger

private const val TAG = "IBG-CR"

fun logDebug(message: String) = InstabugSDKLogger.logDebug(TAG, message)

fun logVerbose(message: String) = InstabugSDKLogger.logVerbose(TAG, message)

fun logError(message: String) = InstabugSDKLogger.logError(TAG, message)

/** Debug log. */
fun b(message: String) = logDebug(message)

/** Debug log. */
fun d(message: String) = logDebug(message)

/** The result's value, or [default] after logging (and, when [report], reporting) the failure. */
fun <T> getOrReportError(report: Boolean, message: String, result: Result<T>, default: T): T =
    result.getOrElse {
        reportIfFailed(message, result, report)
        default
    }

fun reportIfFailed(message: String, result: Result<*>, report: Boolean) {
    val error = result.exceptionOrNull() ?: return
    if (report) IBGDiagnostics.reportNonFatalAndLog(message, TAG, error)
    else InstabugSDKLogger.error(TAG, message, error)
}

fun reportIfFailure(message: String, result: Result<*>, report: Boolean) =
    reportIfFailed(message, result, report)
