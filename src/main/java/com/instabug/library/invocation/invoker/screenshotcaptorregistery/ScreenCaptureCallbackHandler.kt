/*
 * Registers and unregisters a screen capture listener on an activity, but only when the app holds
 * the DETECT_SCREEN_CAPTURE permission. Both register and unregister go through
 * hasCapturePermission first and turn any thrown error into a non-fatal report plus an error log,
 * so neither call throws to its caller.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.instabug.library.core.InstabugCore
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.orErrorMsg
import com.instabug.library.util.threading.PoolProvider

/**
 * The same listener instance is passed to both register and unregister, which lets the platform
 * match the removal to the earlier registration.
 */
class ScreenCaptureCallbackHandler(@JvmField val ibgRegistryScreenCaptureCallback: ScreenCaptureListener) :
    ScreenCaptureCallbackRegistry {
    companion object {
        /**
         * Checks if the [android.Manifest.permission.DETECT_SCREEN_CAPTURE] permission is enabled.
         *
         * @return `true` if the permission is accessible, or if the check fails,
         * and `false` if it is not enabled.
         */
        @JvmStatic
        fun hasCapturePermission(activity: Activity): Boolean {
            val applicationContext = activity.applicationContext
            var permissionRequired = true
            try {
                permissionRequired = ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.DETECT_SCREEN_CAPTURE
                ) == PackageManager.PERMISSION_GRANTED

                InstabugSDKLogger.d(
                    "IBG-Core",
                    String.format(
                        "Permission %1\$s ",
                        Manifest.permission.DETECT_SCREEN_CAPTURE
                    ) + "state is " + (if (permissionRequired) "" else "NOT ") + "granted"
                )
            } catch (e: Exception) {
                // A failed check is treated as granted
                permissionRequired = true
            }

            // A denied permission is logged at warn level on top of the debug line, and makes
            // register and unregister skip the platform call.
            if (!permissionRequired) {
                InstabugSDKLogger.w(
                    "IBG-Core",
                    "DETECT_SCREEN_CAPTURE permission is not granted"
                )
            }

            return permissionRequired
        }
    }

    override fun unregister(activity: Activity) {
        // The permission check and the platform call are wrapped together, so a failure in either
        // is reported rather than propagated.
        runCatching {
            if (hasCapturePermission(activity))
                activity.unregisterScreenCaptureCallback(ibgRegistryScreenCaptureCallback)
        }.onFailure {
            "Error happened while unregistering ScreenCaptureCallback".orErrorMsg(it).also { msg ->
                InstabugCore.reportNonFatal(msg, it)
                // Each failure is both sent through InstabugCore.reportNonFatal and logged under
                // the IBG-Core tag.
                InstabugSDKLogger.e("IBG-Core", msg, it)
            }
        }
    }

    override fun register(activity: Activity) {
        runCatching {
            if (hasCapturePermission(activity))
                // The listener is invoked through the pool's main executor.
                activity.registerScreenCaptureCallback(PoolProvider.getInstance().mainExecutor, ibgRegistryScreenCaptureCallback)
        }.onFailure {
            "Error happened while registering ScreenCaptureCallback".orErrorMsg(it).also { msg ->
                InstabugCore.reportNonFatal(msg, it)
                InstabugSDKLogger.e("IBG-Core", msg, it)
            }
        }
    }
}
