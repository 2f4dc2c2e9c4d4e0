// Stands in for the Instabug SDK's session (v3) settings contract.
package com.instabug.library.sessionV3.configurations

interface SessionConfigurations {
    fun isSessionsV3Enabled(): Boolean
}
