package app.featureflags

import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.Callable

internal class FeatureFlagsFetcher(private val manager: FeatureFlagsManagerImpl, private val timeout: Float) : Callable<ArrayList<*>?> {
    override fun call(): ArrayList<*>? {
        // Only mode 0 (sampling) keeps flags to read; any other mode returns null instead of a
        // list, so callers must handle null as well as a result.
        return if (manager.configsProvider.getMode() == 0) {
            manager.featuresFlagDBManager.getCachedFlags(timeout)
        } else {
            InstabugSDKLogger.a("IBG-Core", "Feature flags mode is disabled from BE")
            null
        }
    }

}
