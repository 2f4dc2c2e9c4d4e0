// Stands in for the Instabug SDK's APM InternalLogger (not served by any registry): APM's log,
// written through InstabugSDKLogger under the "IBG-APM" tag; settings.logLevel is the SDK's level.
package com.instabug.apm.logger.internal

import com.instabug.library.util.InstabugSDKLogger

open class InternalLogger {

    class Settings {
        val logLevel: Int
            get() = InstabugSDKLogger.logLevel
    }

    val settings = Settings()

    open fun logError(message: String?) = InstabugSDKLogger.e(TAG, message)
    open fun logError(message: String?, throwable: Throwable?) = InstabugSDKLogger.e(TAG, message, throwable)
    open fun error(message: String?, throwable: Throwable?) = InstabugSDKLogger.e(TAG, message, throwable)
    open fun d(message: String?, throwable: Throwable?) = InstabugSDKLogger.e(TAG, message, throwable)
    open fun logWarning(message: String?) = InstabugSDKLogger.w(TAG, message)
    open fun warn(message: String?) = InstabugSDKLogger.w(TAG, message)
    open fun logInfo(message: String?) = InstabugSDKLogger.i(TAG, message)
    open fun info(message: String?) = InstabugSDKLogger.i(TAG, message)
    open fun log(message: String?) = InstabugSDKLogger.i(TAG, message)

    companion object {
        private const val TAG = "IBG-APM"

        @JvmStatic
        fun logDebug(message: String?) = InstabugSDKLogger.d(TAG, message)

        @JvmStatic
        fun logVerbose(message: String?) = InstabugSDKLogger.v(TAG, message)

        @JvmStatic
        fun logInternal(message: String?) = InstabugSDKLogger.v(TAG, message)

        @JvmStatic
        fun logSDKError(message: String?) = InstabugSDKLogger.e(TAG, message)
    }
}
