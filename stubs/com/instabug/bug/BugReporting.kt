// Stands in for the Instabug SDK's bug reporting entry points: the report options the app applies,
// and the answer whether bug reporting's usage limit is exceeded; the public calls go through the
// SDK's checks (ApiCheckRunnable).
package com.instabug.bug

import androidx.core.view.inputmethod.CallbackDispatcher
import com.instabug.bug.configurations.BugConfigurationsProvider
import com.instabug.library.OnUsageExceededReady
import instabug.apicheck.ApiCheckRunnable

object BugReporting {
    /** Sets the report options, once the SDK is built and enabled. */
    @JvmStatic
    fun setOptions(vararg options: Int) = ApiCheckRunnable(CallbackDispatcher(options, 0), "BugReporting.setOptions", 1).run()

    /** Tells [callback], on the main thread, whether bug reporting's usage limit is exceeded. */
    @JvmStatic
    fun getUsageExceeded(callback: OnUsageExceededReady) =
        ApiCheckRunnable(CallbackDispatcher(callback, 26), "BugReporting.getUsageExceeded", 0).run()

    // The report options the app applied last
    @Volatile
    var options: IntArray = IntArray(0)
        private set

    @JvmStatic
    fun applyOptions(vararg options: Int) {
        this.options = options.copyOf()
    }

    // Tells the callback the usage-exceeded state, read from the bug preferences when not yet loaded
    @JvmStatic
    fun h(callback: OnUsageExceededReady) {
        if (!BugConfigurationsProvider.isUsageExceededLoaded) BugConfigurationsProvider.loadUsageExceeded()
        callback.onReady(BugConfigurationsProvider.bugReportingUsageExceeded)
    }
}
