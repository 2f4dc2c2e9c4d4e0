// Stands in for the Instabug SDK's report form presenter: with the user's consent, the report being
// written is kept and sent.
package com.instabug.bug.view.reporting

import com.instabug.bug.BugReportingCore
import com.instabug.bug.di.BugDependencies
import com.instabug.bug.userConsent.UserConsentManager
import com.instabug.featuresrequest.network.service.FeaturesRequestBackend
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONArray
import org.json.JSONObject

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
        val report = JSONObject().put("type", bug.type).put("message", message)
            .put("categories", JSONArray(bug.categories)).put("path", bug.path)
        PoolProvider.postIOTask {
            FeaturesRequestBackend.send("POST", "/bugs", report, object : TimelineCallback<JSONObject> {
                override fun onSuccess(t: JSONObject) {}
                override fun onError(th: Throwable) = InstabugSDKLogger.e("IBG-BR", "Couldn't send the report", th)
            })
        }
        BugReportingCore.getInstance().currentBug = null
        view.close()
        return true
    }
}
