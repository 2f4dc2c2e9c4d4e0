// Stands in for the Instabug SDK's report form presenter: with the user's consent (else the form says so), the report being
// written is kept and sent, with the reproduction steps the configuration allows: the user's steps
// while repro steps are available, and the repro screenshots of this launch (zipped, a visual user
// steps attachment) while repro screenshots are.
package com.instabug.bug.view.reporting

import android.net.Uri
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.instabug.bug.BugReportingCore
import com.instabug.bug.configurations.BugConfigurationsProvider
import com.instabug.bug.di.BugDependencies
import com.instabug.bug.model.Bug
import com.instabug.bug.userConsent.UserConsentManager
import com.instabug.commons.caching.DiskHelper
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.ProcessedUri
import com.instabug.library.visualusersteps.ReproProxySingleton
import java.io.File

internal open class ReportingPresenter(
    private val view: ReportingView,
    private val userConsentHelper: UserConsentManager
) {
    /** False when the user gave no consent (the form tells them) or no report is being written: nothing is sent. */
    fun submit(message: String): Boolean {
        val bug = BugReportingCore.getInstance().currentBug ?: return false
        if (!userConsentHelper.canSend()) {
            Instabug.getApplicationContext()?.let { view.showMessage(it.getString(com.instabug.bug.R.string.ib_bug_report_consent_needed)) }
            return false
        }
        bug.message = message
        addReproSteps(bug)
        BugDependencies.getReportCache().add(bug)
        com.instabug.bug.network.b.d()
        BugReportingCore.getInstance().currentBug = null
        view.close()
        return true
    }

    private fun addReproSteps(bug: Bug) {
        if (BugConfigurationsProvider.isReproStepsAvailable) {
            bug.userSteps = ArrayList(ReproProxySingleton.getInstance().steps.c_3.parents.flatMap { it.steps }.map { it.toString() })
        }
        val context = Instabug.getApplicationContext() ?: return
        val screenshots = CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory
        if (BugConfigurationsProvider.isReproScreenshotsAvailable2 && screenshots != null) {
            val (zip, encrypted) = DiskHelper.copyVisualUserSteps(context, bug.id, File(context.cacheDir, "vus-${bug.id}"), screenshots)
            if (zip != null) a_2(0, bug, context).accept(ProcessedUri(Uri.fromFile(File(zip)), encrypted))
        }
    }
}
