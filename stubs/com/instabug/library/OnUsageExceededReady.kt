// Stands in for Instabug's callback told whether bug reporting's usage limit is exceeded, once that
// state is loaded.
package com.instabug.library

fun interface OnUsageExceededReady {
    fun onReady(usageExceeded: Boolean)
}
