/*
 * Exposes a MonitoringSessionDataController through the FeatureSessionDataControllerHost
 * interface, typing the property as the general FeatureSessionDataController so callers see only
 * the interface methods.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost

internal class SessionDataControllerHost(
    sessionDataController: MonitoringSessionDataController
) : FeatureSessionDataControllerHost {
    override val sessionDataController: FeatureSessionDataController = sessionDataController
}
