// Stands in for the Instabug SDK's Feedback report form presenter.
package com.instabug.bug.view.reporting.feedback

import com.instabug.bug.userConsent.UserConsentManager
import com.instabug.bug.view.reporting.ReportingPresenter

internal class FeedbackPresenter(view: FeedbackView, userConsentHelper: UserConsentManager) :
    ReportingPresenter(view, userConsentHelper)
