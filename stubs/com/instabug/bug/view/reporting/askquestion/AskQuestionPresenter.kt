// Stands in for the Instabug SDK's AskQuestion report form presenter.
package com.instabug.bug.view.reporting.askquestion

import com.instabug.bug.userConsent.UserConsentManager
import com.instabug.bug.view.reporting.ReportingPresenter

internal class AskQuestionPresenter(view: AskQuestionView, userConsentHelper: UserConsentManager) :
    ReportingPresenter(view, userConsentHelper)
