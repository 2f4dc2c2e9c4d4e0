/*
 * Function object that, when invoked, queues one IO-pool task built from the view hierarchy, the
 * activity and a new ViewHierarchyCaptureTask for the same manager.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import androidx.room.e_2
import com.instabug.library.util.threading.PoolProvider

class ActivityViewHierarchyTask(
    val manager: ScreenshotManager,
    val activity: Activity,
    val viewHierarchy: com.instabug.bug.screenshot.viewhierarchy.b
) : () -> Unit {
    override fun invoke() {
        PoolProvider.postIOTask(e_2(viewHierarchy, 17, activity, ViewHierarchyCaptureTask(manager, viewHierarchy)))
    }
}
