// Stands in for the Instabug SDK's holder of a feature's session data controller.
package com.instabug.library.sessionV3.providers

interface FeatureSessionDataControllerHost {
    val sessionDataController: FeatureSessionDataController
}
