// Stands in for Instabug's crash preference key of the last OS exit-info capture time, whose
// default (0) means no capture was made yet.
package com.instabug.crash

object a_2 {
    @JvmField
    val o: Pair<String, Long> = "last_exit_info_capture_time" to 0L
}
