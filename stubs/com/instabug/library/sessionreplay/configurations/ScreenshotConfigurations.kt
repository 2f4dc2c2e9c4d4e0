// Stands in for the Instabug SDK's Session Replay screenshot settings.
package com.instabug.library.sessionreplay.configurations

interface ScreenshotConfigurations {
    /** JPEG quality as a fraction (0.25 = 25). */
    val screenshotsCompressionQuality: Float
}
