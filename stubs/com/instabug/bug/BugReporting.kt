// Stands in for the Instabug SDK's bug reporting entry points that the callbacks call: the report
// options the app applies, and the answer whether bug reporting's usage limit is exceeded; and the
// public switch of the automatic screen recording of a session (its video goes with a report).
package com.instabug.bug

import com.instabug.bug.configurations.BugConfigurationsProvider
import com.instabug.library.OnUsageExceededReady
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper
import com.instabug.library.settings.SettingsConfig

object BugReporting {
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
