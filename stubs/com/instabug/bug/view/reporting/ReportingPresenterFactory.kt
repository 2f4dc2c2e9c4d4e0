// Stands in for the Instabug SDK's report presenter factory: it hands each presenter the consent
// helper.
package com.instabug.bug.view.reporting

import com.instabug.bug.userConsent.UserConsentManager

internal class ReportingPresenterFactory(val userConsentHelper: UserConsentManager)
