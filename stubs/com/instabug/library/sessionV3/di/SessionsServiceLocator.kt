// Stands in for Instabug's v3 sessions service locator (the part the crash side uses: the sync
// manager that holds the batching filter; and the features' session data controllers, whose data the
// sessions sync sends with each session: Session Replay's monitoring, the crash side's incidents and APM's
// data; and the features that say whether their data for a session is complete yet: APM's app flows).
package com.instabug.library.sessionV3.di

import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.networking.mapping.sessions.ApmSessionDataController
import com.instabug.commons.session.IncidentSessionDataController
import com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.sessionV3.sync.SessionSyncManager
import com.instabug.library.sessionreplay.di.a_2

object SessionsServiceLocator {
    @JvmStatic
    val syncManager: SessionSyncManager by lazy { SessionSyncManager() }

    @JvmStatic
    val featureSessionDataControllers: List<FeatureSessionDataController>
        get() = listOf(a_2.sessionDataControllerHost.sessionDataController, IncidentSessionDataController.instance, ApmSessionDataController)

    @JvmStatic
    val featureSessionLazyDataProviders: List<FeatureSessionLazyDataProvider>
        get() = listOf(AppFlowServiceLocator.sessionDataReadinessProvider)
}
