// Stands in for the Instabug SDK's visual user steps collector (n is its only name here; not served
// by any registry): the screens the user went through (c_3), each with the steps taken on it (q adds
// one to the screen of the given id, or to a new screen). i is the collector's state, set by the
// core (touches are not recorded in states 7 and 8); j is the time of the step whose screenshot is
// pending (0: none). e saves a screen's screenshot (the bitmap if it is still held) as "step<index>"
// in the session's directory; y ends a screenshot's saving, so that the next one may start.
// z deletes the session directory's screenshots that no screen refers to.
// The app's screens reach it as they are shown (onScreen), tapped (onTap) and swiped (onSwipe); while the
// core's repro steps are on, each screen's screenshot is taken once it is laid out (DispatchRunnable 12)
// and again after a step on it (DispatchRunnable's last kind), and Session Replay, while it records
// screenshots, gets each saved one (TaskRunnable 3). The newest MAX_SCREENS screens are kept.
package com.instabug.library.visualusersteps

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.background.BackgroundTask
import com.instabug.library.core.InstabugCore
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.PoolProvider
import com.lorrorex.platform.data.DispatchRunnable
import com.lorrorex.platform.realtimeupdate.TaskRunnable
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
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

    /** The screen count so far: each screen's index. */
    @Volatile
    private var shown = 0

    /** The latest screenshot taken, held until the next one: a replaced one that wasn't saved yet is dropped. */
    @Volatile
    private var latest: Bitmap? = null

    class Step(
        @JvmField val a: Long,
        @JvmField val event: String?,
        @JvmField val screenName: String?,
        @JvmField val label: String?,
        @JvmField val description: String?
    ) {
        override fun toString() = listOfNotNull(event, label ?: description, screenName?.let { "in $it" }).joinToString(" ")
    }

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

    /** [activity] is shown: a new screen, whose screenshot is taken once it is laid out; the oldest screen beyond the limit goes. */
    @Synchronized
    fun onScreen(activity: Activity) {
        val parent = Parent(UUID.randomUUID().toString()).also { it.b = shown++ }
        c_3.parents.add(parent)
        if (c_3.parents.size > MAX_SCREENS) {
            c_3.parents.removeAt(0)
            post(BackgroundTask(this, 8))
        }
        activity.window.decorView.post { capture(activity, parent, false) }
    }

    /** A tap on [node], on [screenName]: its step, on the screen the touched view was on. */
    fun onTap(node: IBGUINode, screenName: String) = post(TaskRunnable(this, node.touchedView, node, "tap", screenName, 6))

    /** A swipe on the screen shown, from [label]'s view towards [direction]. */
    fun onSwipe(screenName: String, label: String?, direction: String) =
        post(TaskRunnable(this, "swipe $direction", screenName, label, null, 5))

    /** A step changed [activity]'s screen: its screenshot is taken again, unless one is being saved. */
    fun onStepTaken(activity: Activity) {
        val parent = c_3.parents.lastOrNull() ?: return
        activity.window.decorView.post { capture(activity, parent, true) }
    }

    private fun capture(activity: Activity, parent: Parent, again: Boolean) {
        if (!InstabugCore.t("REPRO_STEPS") || parent !== c_3.parents.lastOrNull()) return
        if (!saving.compareAndSet(false, true) && again) return
        val view = activity.window.decorView
        val bitmap = runCatching {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }.getOrElse { return y() }
        latest = bitmap
        j = TimeUtils.currentTimeMillis()
        val screenName = activity.javaClass.name
        post(if (again) DispatchRunnable(this, WeakReference(bitmap), parent, screenName, 13) else DispatchRunnable(this, parent, bitmap, screenName, 12))
        val sessionReplay = com.instabug.library.sessionreplay.di.a_2.configurations
        if (sessionReplay.canRecord() && sessionReplay.isScreenshotsAvailable()) {
            val orientation = if (view.width > view.height) "landscape" else "portrait"
            post(TaskRunnable(this, "step${parent.b}.png", orientation, parent, screenName, 3))
        }
    }

    private fun post(task: Runnable) = PoolProvider.postOrderedIOTask(task, "visual-user-steps")

    companion object {
        const val MAX_SCREENS = 20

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
