// Stands in for the Instabug SDK's visual user steps collector (n is its only name here; not served
// by any registry): the screens the user went through (c_3), each with the steps taken on it (q adds
// one to the screen of the given id, or to a new screen). i is the collector's state, set by the
// core (touches are not recorded in states 7 and 8); j is the time of the step whose screenshot is
// pending (0: none).
package com.instabug.library.visualusersteps

import com.instabug.library.util.TimeUtils
import java.util.concurrent.CopyOnWriteArrayList

class n {
    @JvmField
    @Volatile
    var i: Int = 0

    @JvmField
    @Volatile
    var j: Long = 0L

    @JvmField
    val c_3 = Screens()

    class Step(
        @JvmField val a: Long,
        @JvmField val event: String?,
        @JvmField val screenName: String?,
        @JvmField val label: String?,
        @JvmField val description: String?
    )

    /** The screens in the order the user reached them; c() is the id of the current one. */
    class Screens {
        @JvmField
        val parents: MutableList<Parent> = CopyOnWriteArrayList()

        fun c(): String? = parents.lastOrNull()?.id
    }

    @Synchronized
    fun q(parentId: String?, event: String?, screenName: String?, label: String?, description: String?) {
        val parent = c_3.parents.lastOrNull { it.id == parentId }
            ?: Parent(parentId ?: c_3.parents.size.toString()).also { c_3.parents.add(it) }
        parent.steps.add(Step(TimeUtils.currentTimeMillis(), event, screenName, label, description))
    }
}
