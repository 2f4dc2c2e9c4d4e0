// Stands in for the Instabug SDK's BugReporting report form.
package com.instabug.bug.view.reporting.bugreporting

import com.instabug.bug.view.reporting.ReportingView

internal interface BugReportingView : ReportingView
