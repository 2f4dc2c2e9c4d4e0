// Stands in for the Instabug SDK's Feedback report form.
package com.instabug.bug.view.reporting.feedback

import com.instabug.bug.view.reporting.ReportingView

internal interface FeedbackView : ReportingView
