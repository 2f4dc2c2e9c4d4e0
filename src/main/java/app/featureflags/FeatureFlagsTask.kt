package app.featureflags

import com.instabug.library.featuresflags.managers.b
import com.instabug.library.util.InstabugSDKLogger

/**
 * Action 0 clears; any other value reads the current config and passes it on. Both branches skip
 * the work and log when mode is 0.
 */
class FeatureFlagsTask(private val featureFlagsManager: b, private val action: Int) : Runnable {
    override fun run() {
        if (action == DELETE) {
            if (featureFlagsManager.a.mode != 0) {
                featureFlagsManager.b.d()
            } else {
                InstabugSDKLogger.a("IBG-Core", "Feature flags mode is disabled from BE")
            }
        } else {
            if (featureFlagsManager.a.mode != 0) {
                val configValue = featureFlagsManager.a.b()
                featureFlagsManager.b.a(configValue)
            } else {
                InstabugSDKLogger.a("IBG-Core", "Feature flags mode is disabled from BE")
            }
        }
    }

    companion object {
        private const val DELETE = 0
    }
}
