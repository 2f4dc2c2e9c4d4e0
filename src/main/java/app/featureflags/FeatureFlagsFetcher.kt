package app.featureflags

import com.instabug.library.featuresflags.managers.b
import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.Callable

class FeatureFlagsFetcher(private val manager: b, private val timeout: Float) : Callable<ArrayList<*>?> {
    override fun call(): ArrayList<*>? {
        // Mode 0 returns null instead of a list, so callers must handle null as well as a result.
        return if (manager.a.mode != 0) {
            manager.b.c(timeout)
        } else {
            InstabugSDKLogger.a("IBG-Core", "Feature flags mode is disabled from BE")
            null
        }
    }

}
