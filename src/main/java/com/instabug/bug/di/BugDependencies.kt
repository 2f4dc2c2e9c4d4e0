/*
 * Keeps lazily created, process-wide instances for bug reporting and builds presenters for the
 * reporting screens. getReportCache creates one ReportCacheImpl on its first call and returns that
 * instance afterwards. createReportingPresenter builds the UserConsentManager from
 * BugConfigurationsProvider and then the ReportingPresenterFactory on first use. It then picks a
 * presenter class by the view's type, and all three presenter types share the factory's
 * userConsentHelper.
 */
package com.instabug.bug.di

import com.instabug.bug.cache.ReportCache
import com.instabug.bug.cache.ReportCacheHolder
import com.instabug.bug.cache.ReportCacheImpl
import com.instabug.bug.cache.ReportCacheStore
import com.instabug.bug.configurations.BugConfigurationsProvider
import com.instabug.bug.userConsent.UserConsentManager
import com.instabug.bug.userConsent.UserConsentStateProvider
import com.instabug.bug.view.reporting.ReportingPresenter
import com.instabug.bug.view.reporting.ReportingPresenterFactory
import com.instabug.bug.view.reporting.ReportingView
import com.instabug.bug.view.reporting.askquestion.AskQuestionPresenter
import com.instabug.bug.view.reporting.askquestion.AskQuestionView
import com.instabug.bug.view.reporting.bugreporting.BugReportingPresenter
import com.instabug.bug.view.reporting.bugreporting.BugReportingView
import com.instabug.bug.view.reporting.feedback.FeedbackPresenter
import com.instabug.bug.view.reporting.feedback.FeedbackView

/**
 * a class to hold the common bug stuff dependencies instances
 * to be singletons
 */
internal object BugDependencies {

    /**
     * Created on the first getReportCache call and kept for the life of the process.
     */
    private var reportCache: ReportCacheImpl? = null
    private var reportCacheStore: ReportCacheStore? = null
    private var reportCacheHolder: ReportCacheHolder? = null

    /**
     * Built only inside createReportingPresenter, and only when the factory that needs it does not
     * exist yet.
     */
    private var userConsentManager: UserConsentManager? = null
    private var reportingPresenterFactory: ReportingPresenterFactory? = null

    @JvmStatic
    fun getReportCache(): ReportCache {
        if (reportCache == null) {
            reportCache = ReportCacheImpl()
        }
        return reportCache!!
    }

    /**
     * Returns null for a view that is none of the three handled types, although the factory is
     * still created in that case.
     */
    fun createReportingPresenter(view: ReportingView): ReportingPresenter? {
        if (reportingPresenterFactory == null) {
            if (userConsentManager == null) {
                userConsentManager = UserConsentManager(
                    BugConfigurationsProvider,
                    UserConsentStateProvider(BugConfigurationsProvider)
                )
            }
            reportingPresenterFactory = ReportingPresenterFactory(userConsentManager!!)
        }
        val reportingPresenterFactoryNonNull = reportingPresenterFactory!!
        // The type checks run in order, so a view that implements more than one of these
        // interfaces gets the first match. For example, an AskQuestionView that is also a
        // BugReportingView gets an AskQuestionPresenter.
        return when (view) {
            is AskQuestionView -> AskQuestionPresenter(view, reportingPresenterFactoryNonNull.userConsentHelper)
            is BugReportingView -> BugReportingPresenter(view, reportingPresenterFactoryNonNull.userConsentHelper)
            is FeedbackView -> FeedbackPresenter(view, reportingPresenterFactoryNonNull.userConsentHelper)
            else -> null
        }
    }
}
