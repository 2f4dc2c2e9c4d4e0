/*
 * Callback that takes a list of screenshots and posts it to the main thread in a DispatchRunnable.
 * It adds a new ActivityViewHierarchyTask for the same manager, activity and view hierarchy.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import com.instabug.library.util.threading.PoolProvider

class ViewHierarchyResultHandler(
    val manager: ScreenshotManager,
    val activity: Activity,
    val viewHierarchy: com.instabug.bug.screenshot.viewhierarchy.b
) : (List<*>) -> Unit {
    override fun invoke(screenshots: List<*>) {
        PoolProvider.postMainThreadTask(com.lorrorex.platform.data.DispatchRunnable(manager, screenshots, activity, ActivityViewHierarchyTask(manager, activity, viewHierarchy), 4))
    }
}
