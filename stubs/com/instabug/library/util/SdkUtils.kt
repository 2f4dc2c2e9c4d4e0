// Stands in for the Instabug SDK's SdkUtils (not served by any registry): the app token Instabug
// was built with.
package com.instabug.library.util

import com.instabug.library.settings.SettingsManager

object SdkUtils {
    @JvmStatic
    fun getAppToken(): String? = SettingsManager.getAppToken()
}
