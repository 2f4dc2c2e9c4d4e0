// Stands in for the Instabug SDK's interactions tracker (not served by any registry): it reads the
// transformers of UI nodes when it tracks an interaction. Each app screen shown becomes a screen of the
// visual user steps, and the touches on its window are followed: a tap on a view goes to the user-steps
// recorder, a swipe to the visual user steps; the screen is taken again after either.
package com.instabug.library.interactionstracking

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import com.instabug.library.visualusersteps.ReproProxySingleton
import kotlin.math.abs
import kotlin.math.hypot

class InteractionsTracker(val transformersProvider: () -> List<Any>) {

    /** [activity] is shown: a new screen of the steps, whose touches are followed. */
    fun onScreenShown(activity: Activity) {
        val window = activity.window ?: return
        if (window.callback !is Touches) window.callback = Touches(activity, window.callback)
        ReproProxySingleton.getInstance().steps.onScreen(activity)
    }

    private class Touches(private val activity: Activity, private val delegate: Window.Callback) : Window.Callback by delegate {
        private var downX = 0f
        private var downY = 0f

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                runCatching { onGesture(event.x, event.y) }
            }
            return delegate.dispatchTouchEvent(event).also {
                if (event.actionMasked == MotionEvent.ACTION_UP) ReproProxySingleton.getInstance().steps.onStepTaken(activity)
            }
        }

        private fun onGesture(upX: Float, upY: Float) {
            val root = activity.window.decorView
            val view = viewAt(root, downX.toInt(), downY.toInt()) ?: root
            val steps = ReproProxySingleton.getInstance().steps
            val screenName = activity.javaClass.name
            val dx = upX - downX
            val dy = upY - downY
            val node = ViewNode(view, steps.c_3.c())
            if (hypot(dx, dy) < ViewConfiguration.get(activity).scaledTouchSlop) {
                com.instabug.library.usersteps.a_2.recorder.onTouch(node, screenName, activity)
            } else {
                val direction = if (abs(dx) > abs(dy)) (if (dx < 0) "left" else "right") else (if (dy < 0) "up" else "down")
                steps.onSwipe(screenName, node.label, direction)
            }
        }

        /** The innermost clickable view shown at ([x], [y]) in the window. */
        private fun viewAt(view: View, x: Int, y: Int): View? {
            if (!view.isShown) return null
            val at = IntArray(2).also(view::getLocationInWindow)
            if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
            if (view is ViewGroup) {
                for (i in view.childCount - 1 downTo 0) viewAt(view.getChildAt(i), x, y)?.let { return it }
            }
            return view.takeIf { it.isClickable }
        }
    }
}

/** The transformers of UI nodes the tracker uses; none are registered here. */
val uiNodesTransformer: List<Any> = emptyList()
