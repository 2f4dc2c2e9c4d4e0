// Stands in for the Instabug SDK's user-steps recorder of touches: each touched view (its node), the
// screen it was on and that screen's activity, latest kept, oldest dropped first.
package com.instabug.library.usersteps

import android.app.Activity
import com.instabug.library.interactionstracking.IBGUINode
import java.util.concurrent.ConcurrentLinkedDeque

class a_2 {
    /** One recorded touch. */
    data class Touch(val node: IBGUINode, val screenName: String, val activityName: String)

    companion object {
        const val MAX_TOUCHES = 100

        /** The touches recorded so far, oldest first. */
        @JvmField val touches = ConcurrentLinkedDeque<Touch>()

        /** Records that [node] was touched on [screenName] in [activity]. */
        @JvmStatic
        fun a(node: IBGUINode, screenName: String, activity: Activity) {
            touches.addLast(Touch(node, screenName, activity.javaClass.name))
            while (touches.size > MAX_TOUCHES) touches.pollFirst()
        }
    }
}
