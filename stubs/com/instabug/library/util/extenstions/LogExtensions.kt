// Stands in for the Instabug SDK's logging extensions (not served by any registry): ExtensionsLogger
// writes through InstabugSDKLogger; the Result extensions log (and report as a non-fatal) a failure.
package com.instabug.library.util.extenstions

import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.util.InstabugSDKLogger

object ExtensionsLogger {
    @JvmStatic
    @JvmOverloads
    fun log(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.i(tag, message)

    @JvmStatic
    @JvmOverloads
    fun logDebug(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.d(tag, message)

    @JvmStatic
    @JvmOverloads
    fun logVerbose(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.v(tag, message)

    @JvmStatic
    @JvmOverloads
    fun logMessage(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.i(tag, message)
}

/** The message, or the error's message when the message is blank. */
fun String.orErrorMsg(error: Throwable): String = ifBlank { error.message ?: error.toString() }

/** A failure is logged as an error and reported as a non-fatal; the value, or null. */
fun <T> Result<T>.reportFailure(message: String, tag: String = "IBG-Core", level: Int = 0): T? {
    exceptionOrNull()?.let { error ->
        InstabugSDKLogger.e(tag, message.orErrorMsg(error), error)
        NonFatalDiagnostics.reportNonFatal(level, message.orErrorMsg(error), error)
    }
    return getOrNull()
}

/** A failure is logged as an error; the value, or null. */
fun <T> Result<T>.logFailure(errorMessage: String, tag: String = "IBG-Core"): T? {
    exceptionOrNull()?.let { InstabugSDKLogger.e(tag, errorMessage.orErrorMsg(it), it) }
    return getOrNull()
}

/** A failure is logged as an error; the value, or the default. */
fun <T> Result<T>.a(default: T, message: String, tag: String = "IBG-Core"): T =
    getOrElse { error ->
        InstabugSDKLogger.e(tag, message.orErrorMsg(error), error)
        default
    }

/** The SDK's short log calls: b verbose, h and a debug, g verbose; f gives the message to log a failure with. */
object e_2 {
    @JvmStatic
    @JvmOverloads
    fun b(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.v(tag, message)

    @JvmStatic
    @JvmOverloads
    fun h(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.d(tag, message)

    @JvmStatic
    @JvmOverloads
    fun a(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.d(tag, message)

    @JvmStatic
    @JvmOverloads
    fun g(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.v(tag, message)

    @JvmStatic
    fun f(message: String): String = message
}
