// Stands in for Instabug's SDK-level helper.
package com.instabug.commons.utils

import android.os.Build

object SdkLevelUtils {
    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
