// Stands in for Instabug's background-ANR preference keys with their defaults.
package com.instabug.bganr

object BgAnrPreferences {
    @JvmField
    val IS_AVAILABLE: Pair<String, Boolean> = "is_bg_anr_available" to false
}
