// Stands in for the Instabug SDK's bug reporting entry points: the report options the app applies,
// and the answer whether bug reporting's usage limit is exceeded (the public calls go through the
// SDK's checks, ApiCheckRunnable); and the public switch of the automatic screen recording of a
// session (its video goes with a report).
package com.instabug.bug

import androidx.core.view.inputmethod.CallbackDispatcher
import com.instabug.bug.configurations.BugConfigurationsProvider
import com.instabug.library.OnUsageExceededReady
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper
import com.instabug.library.settings.SettingsConfig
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

    @JvmStatic
    fun setAutoScreenRecordingEnabled(enabled: Boolean) {
        SettingsConfig.getInstance().autoScreenRecordingEnabled = enabled
        if (enabled) InternalAutoScreenRecorderHelper.a().start() else InternalAutoScreenRecorderHelper.a().d()
    }

    // Tells the callback the usage-exceeded state, read from the bug preferences when not yet loaded
    @JvmStatic
    fun h(callback: OnUsageExceededReady) {
        if (!BugConfigurationsProvider.isUsageExceededLoaded) BugConfigurationsProvider.loadUsageExceeded()
        callback.onReady(BugConfigurationsProvider.bugReportingUsageExceeded)
    }
}
