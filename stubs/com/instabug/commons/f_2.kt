// Stands in for Instabug's exit-info record: one ApplicationExitInfo read from the OS (reason,
// importance, timestamp and a getter of its trace stream, d).
package com.instabug.commons

import java.io.InputStream

data class f_2(
    val reason: Int,
    val importance: Int,
    val timestamp: Long,
    val d: () -> InputStream?
)
