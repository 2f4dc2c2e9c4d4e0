// Stands in for the Instabug SDK's BugReporting report form presenter.
package com.instabug.bug.view.reporting.bugreporting

import com.instabug.bug.userConsent.UserConsentManager
import com.instabug.bug.view.reporting.ReportingPresenter

internal class BugReportingPresenter(view: BugReportingView, userConsentHelper: UserConsentManager) :
    ReportingPresenter(view, userConsentHelper)
