/*
 * Function object that, when invoked, posts a DispatchRunnable to the main thread with every
 * screenshot except the first, together with the activity and callback.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import com.instabug.library.util.threading.PoolProvider

class ScreenshotBatchTask(
    val manager: ScreenshotManager,
    val activity: Activity,
    val screenshots: List<*>,
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // subList(1, size) needs at least one element; an empty list throws
        // IndexOutOfBoundsException.
        PoolProvider.postMainThreadTask(com.lorrorex.platform.data.DispatchRunnable(manager, screenshots.subList(1, screenshots.size), activity, callback, 4))
    }
}
