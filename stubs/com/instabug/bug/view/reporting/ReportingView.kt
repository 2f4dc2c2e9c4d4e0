// Stands in for the Instabug SDK's contract of a report form.
package com.instabug.bug.view.reporting

internal interface ReportingView {
    fun close()

    /** Tells the user something about the report, e.g. why it wasn't sent. */
    fun showMessage(message: String)
}
