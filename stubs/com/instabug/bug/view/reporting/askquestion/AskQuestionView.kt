// Stands in for the Instabug SDK's AskQuestion report form.
package com.instabug.bug.view.reporting.askquestion

import com.instabug.bug.view.reporting.ReportingView

internal interface AskQuestionView : ReportingView
