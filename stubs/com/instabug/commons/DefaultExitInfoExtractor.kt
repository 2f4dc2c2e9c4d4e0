// Stands in for Instabug's exit-info extractor over ActivityManager.getHistoricalProcessExitReasons.
package com.instabug.commons

import android.app.ActivityManager
import android.content.Context
import android.os.Build

class DefaultExitInfoExtractor : g_2 {

    override fun a(context: Context, since: Long): g_2.Result {
        val all = b(context)
        return g_2.Result(all.maxOfOrNull { it.timestamp } ?: since, all.filter { it.timestamp > since })
    }

    override fun b(context: Context): List<f_2> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.getHistoricalProcessExitReasons(null, 0, 0).map { info ->
            f_2(info.reason, info.importance, info.timestamp) { info.traceInputStream }
        }
    }
}
