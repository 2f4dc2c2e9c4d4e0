// Stands in for the Instabug SDK's view-hierarchy screenshot helper of a bug report (a_2 is its only
// name here; not served by any registry). a: the inspection was cancelled, so results that arrive
// afterwards are dropped. a(helper, activity, screenshots, callback) goes through the screenshots to
// take one by one (each a ReturnableExecutable) and then calls back, unless cancelled first.
package com.instabug.bug.screenshot

import android.app.Activity
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable

class a_2 {
    @JvmField
    @Volatile
    var a: Boolean = false

    companion object {
        @JvmStatic
        fun a(helper: a_2, activity: Activity, screenshots: List<*>, callback: () -> Unit) {
            for (screenshot in screenshots) {
                if (helper.a || activity.isFinishing) return
                runCatching { (screenshot as? ReturnableExecutable<*>)?.execute() }
            }
            if (!helper.a) callback()
        }
    }
}
