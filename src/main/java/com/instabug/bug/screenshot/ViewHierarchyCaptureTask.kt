/*
 * Function object that, when invoked, queues a DispatchTask for the manager and view hierarchy on
 * the IO thread pool.
 */
package com.instabug.bug.screenshot

import com.instabug.library.util.threading.PoolProvider
import app.tasks.DispatchTask

class ViewHierarchyCaptureTask(
    val manager: ScreenshotManager,
    val viewHierarchy: com.instabug.bug.screenshot.viewhierarchy.b
) : () -> Unit {
    override fun invoke() {
        PoolProvider.postIOTask(DispatchTask(6, manager, viewHierarchy))
    }
}
