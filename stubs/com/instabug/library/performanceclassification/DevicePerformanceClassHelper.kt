// Stands in for the Instabug SDK's DevicePerformanceClassHelper (not served by any registry): the
// device's performance class from its memory and cores, by which limits are scaled.
package com.instabug.library.performanceclassification

import android.app.ActivityManager
import android.content.Context
import com.instabug.library.Instabug

class DevicePerformanceClassHelper {
    /** -1 unknown (no context), 0 low, 1 average, 2 high. */
    fun getDevicePerformanceClass(): Int {
        val context = Instabug.getApplicationContext() ?: return -1
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return -1
        val cores = Runtime.getRuntime().availableProcessors()
        val memoryClass = manager.memoryClass
        return when {
            cores <= 2 || memoryClass <= 100 -> 0
            cores < 8 || memoryClass <= 160 -> 1
            else -> 2
        }
    }
}
