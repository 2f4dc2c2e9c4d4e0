// Stands in for the Instabug SDK's report form presenter: with the user's consent, the report being
// written is kept and sent.
package com.instabug.bug.view.reporting

import com.instabug.bug.BugReportingCore
import com.instabug.bug.di.BugDependencies
import com.instabug.bug.userConsent.UserConsentManager

internal open class ReportingPresenter(
    private val view: ReportingView,
    private val userConsentHelper: UserConsentManager
) {
    /** False when the user gave no consent or no report is being written: nothing is sent. */
    fun submit(message: String): Boolean {
        val bug = BugReportingCore.getInstance().currentBug ?: return false
        if (!userConsentHelper.canSend()) return false
        bug.message = message
        BugDependencies.getReportCache().add(bug)
        com.instabug.bug.network.b.d()
        BugReportingCore.getInstance().currentBug = null
        view.close()
        return true
    }
}
