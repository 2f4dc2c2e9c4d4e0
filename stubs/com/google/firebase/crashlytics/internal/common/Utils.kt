// Stands in for Firebase Crashlytics' Utils (not served by any registry), as far as its await
// continuation goes: the latch a waiting thread blocks on opens when the task completes.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

object Utils {
    @JvmStatic
    fun c(latch: CountDownLatch, task: Task<*>): Any? {
        latch.countDown()
        return null
    }
}
