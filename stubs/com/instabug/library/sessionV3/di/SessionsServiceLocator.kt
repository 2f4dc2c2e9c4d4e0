// Stands in for Instabug's v3 sessions service locator (the part the crash side uses: the sync
// manager that holds the batching filter; and the features' session data controllers, whose data the
// sessions sync sends with each session: Session Replay's monitoring and the crash side's incidents).
package com.instabug.library.sessionV3.di

import com.instabug.commons.session.IncidentSessionDataController
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.sessionV3.sync.SessionSyncManager
import com.instabug.library.sessionreplay.di.a_2

object SessionsServiceLocator {
    @JvmStatic
    val syncManager: SessionSyncManager by lazy { SessionSyncManager() }

    @JvmStatic
    val featureSessionDataControllers: List<FeatureSessionDataController>
        get() = listOf(a_2.sessionDataControllerHost.sessionDataController, IncidentSessionDataController.instance)
}
