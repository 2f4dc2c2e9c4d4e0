// Stands in for an R8-merged Instabug helper that the shrinker moved into this package: it builds an
// error message, logs it and reports it as a non-fatal.
package com.caverock.androidsvg

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.settings.SettingsCache
import com.instabug.library.util.InstabugSDKLogger

object a_2 {
    /** Logs [message] (or the throwable's own message) under [tag] and reports [throwable] as a non-fatal. */
    @JvmStatic
    fun B(message: String?, throwable: Throwable, flags: Int, cause: Throwable, tag: String, error: Throwable) {
        val text = message ?: (throwable.message ?: throwable.toString())
        IBGDiagnostics.reportNonFatalAndLog(text, tag, error)
    }

    /** Appends the throwable's message to [builder] and logs the result under [tag]. */
    @JvmStatic
    fun C(throwable: Throwable, builder: StringBuilder, tag: String) {
        builder.append(throwable.message)
        InstabugSDKLogger.e(tag, builder.toString())
    }

    /** The message followed by the throwable's own message. */
    @JvmStatic
    fun p(message: String, throwable: Throwable): String = "$message: ${throwable.message}"

    /** The SDK settings, once the SDK has set them up. */
    @JvmStatic
    fun i(): SettingsCache? = SettingsCache.getInstance()
}
