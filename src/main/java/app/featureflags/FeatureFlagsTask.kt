package app.featureflags

import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.util.InstabugSDKLogger

/**
 * Action 0 clears, except in mode 0 (sampling), where the cache is kept; any other value trims the
 * cache to the configured limit, in mode 0 only. A skipped branch logs.
 */
internal class FeatureFlagsTask(private val featureFlagsManager: FeatureFlagsManagerImpl, private val action: Int) : Runnable {
    override fun run() {
        if (action == DELETE) {
            if (featureFlagsManager.configsProvider.getMode() != 0) {
                featureFlagsManager.featuresFlagDBManager.clearCache()
            } else {
                InstabugSDKLogger.a("IBG-Core", "Feature flags mode is disabled from BE")
            }
        } else {
            if (featureFlagsManager.configsProvider.getMode() == 0) {
                val configValue = featureFlagsManager.configsProvider.getLimit()
                featureFlagsManager.featuresFlagDBManager.getCacheSize(configValue)
            } else {
                InstabugSDKLogger.a("IBG-Core", "Feature flags mode is disabled from BE")
            }
        }
    }

    companion object {
        private const val DELETE = 0
    }
}
