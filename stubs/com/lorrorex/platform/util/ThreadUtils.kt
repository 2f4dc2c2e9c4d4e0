// Stands in for the string-translation SDK's thread helper (com.lorrorex.platform, not served): a runs
// one task that the helper handed to a thread, and skips none given.
package com.lorrorex.platform.util

object ThreadUtils {
    @JvmStatic
    fun a(task: (() -> Unit)?) {
        task?.invoke()
    }
}
