// Stands in for the Instabug SDK's visual user steps collector (n is its only name here; not served
// by any registry): the screens the user went through (c_3), each with the steps taken on it (q adds
// one to the screen of the given id, or to a new screen). i is the collector's state, set by the
// core (touches are not recorded in states 7 and 8); j is the time of the step whose screenshot is
// pending (0: none). e saves a screen's screenshot (the bitmap if it is still held) as "step<index>"
// in the session's directory; y ends a screenshot's saving, so that the next one may start.
// z deletes the session directory's screenshots that no screen refers to.
package com.instabug.library.visualusersteps

import android.graphics.Bitmap
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.TimeUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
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

    /** Deletes the session directory's screenshots that no screen refers to. */
    fun z() {
        val kept = c_3.parents.mapNotNull { it.d?.uri }.toSet()
        CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory
            ?.listFiles { file -> file.isFile && file.name !in kept }
            ?.forEach { it.delete() }
    }

    companion object {
        /** A screenshot is being saved. */
        @JvmField
        val saving = AtomicBoolean(false)

        @JvmStatic
        fun y() {
            saving.set(false)
        }

        @JvmStatic
        fun e(steps: n, bitmapRef: WeakReference<Bitmap>, parent: Parent, screenshotInfo: String) {
            try {
                val bitmap = bitmapRef.get() ?: return
                val directory = CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory ?: return
                if (!directory.mkdirs() && !directory.isDirectory) return
                val file = File(directory, "step" + parent.b + ".png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                parent.d = Parent.a_2(file.name).also { it.b = screenshotInfo }
            } finally {
                y()
            }
        }
    }
}
