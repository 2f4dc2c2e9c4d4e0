// Stands in for the Instabug SDK's service helpers: whether the app's process is in the background.
package com.instabug.library.internal.video

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {
    @JvmStatic
    fun isAppInBackground(context: Context): Boolean {
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        return state.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
            state.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }
}
