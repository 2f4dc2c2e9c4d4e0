// Stands in for the Instabug SDK's bug reporting configuration.
package com.instabug.bug.configurations

internal interface BugConfigurations {
    val maxRecordingLength: Int
    val maxTitleLength: Int
    val maxReproSteps: Int
    val isUserConsentGiven: Boolean
    val isReproStepsAvailable: Boolean
    val isReproScreenshotsAvailable2: Boolean
    fun getDefaultModeValue(): Int
    fun setReproStepsEnabled(enabled: Boolean)
    fun setReproScreenshotsEnabled(enabled: Boolean)
}
