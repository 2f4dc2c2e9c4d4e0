// Stands in for Instabug's contract of a feature that attaches data to v3 sessions before sync.
package com.instabug.library.sessionV3.providers

import com.instabug.library.model.v3Session.IBGSessionData

interface FeatureSessionDataController {
    fun collectSessionsData(sessionsIds: List<String>): Map<String, IBGSessionData>
    fun dropSessionsData(sessionsIds: List<String>)
}
