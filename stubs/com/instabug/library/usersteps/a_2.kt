// Stands in for the Instabug SDK's user-steps recorder of touches: each touched view (its node) with
// the screen it was on and that screen's activity goes to the touch steps (DispatchRunnable 10) and the
// visual user steps.
package com.instabug.library.usersteps

import android.app.Activity
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproProxySingleton
import com.lorrorex.platform.data.DispatchRunnable

class a_2 {
    /** [node] was touched on [screenName] in [activity]. */
    fun onTouch(node: IBGUINode, screenName: String, activity: Activity) =
        PoolProvider.postOrderedIOTask(DispatchRunnable(this, node, screenName, activity, 10), "user-steps")

    companion object {
        @JvmField val recorder = a_2()

        /** Records that [node] was touched on [screenName]: a step of the visual user steps. */
        @JvmStatic
        fun a(node: IBGUINode, screenName: String, activity: Activity) {
            ReproProxySingleton.getInstance().steps.onTap(node, screenName)
        }
    }
}
