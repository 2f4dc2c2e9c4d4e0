package com.torriria.wallet

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.torriria.wallet.page.ScreenTests
import com.torriria.wallet.page.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// The app on a phone of 360 by 740 dp, walked by touch from its first screen: each tab, and what
// two more touches open. Every control with a click listener and every text shown has a size, lies
// on the screen (a list or scroll view brings it there first) and gets the touch at its centre.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val faults = ArrayList<String>()
    private val touched = HashSet<String>()

    // A screen: the window that gets the touches, and the part of it that is walked (the whole window, or an open drawer).
    private class Screen(val activity: Activity, val window: View, val area: View = window)

    @Test
    fun everyControlWithinThreeTouchesHasASizeIsOnTheScreenAndGetsItsTouch() {
        ScreenTests.newWallet()
        for (tab in listOf(R.id.bottom_navigation_home, R.id.bottom_navigation_nft, R.id.bottom_navigation_explore, R.id.bottom_navigation_profile)) {
            walk("Main>" + name(tab), 1) {
                val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
                if (!touch(main.window.decorView, main.findViewById<View>(tab)!!)) faults += "${name(tab)} does not get the touch at its centre"
                Screen(main, main.window.decorView)
            }
        }
        assertEquals("", faults.joinToString("\n"))
    }

    private fun name(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else name(v.id)

    // Checks the screen that `open` shows, then touches each of its controls on a new copy of the
    // screen, and walks on into the dialog, drawer or screen that the touch opened.
    private fun walk(path: String, touches: Int, open: () -> Screen) {
        val first = open()
        check(path, first)
        if (touches == 3) return
        for (i in controls(first.area).indices) {
            val screen = if (i == 0) first else open()
            val control = controls(screen.area).getOrNull(i) ?: continue
            val next = path + ">" + name(control)
            // The wallpapers are drawn by an endless Compose animation: the main looper never idles under it.
            // A control that waits for a choice (disabled) only has to show.
            if (name(control) == "wallpaper_row" || !control.isEnabled || !touched.add(path.substringAfterLast(">") + ">" + name(control))) continue
            val before = dialogsOf(screen.activity)
            val views = all(screen.window).toSet()
            if (!touch(screen.window, control)) faults += "$path: ${name(control)} does not get the touch at its centre"
            val again = { open().also { touch(it.window, controls(it.area)[i]) } }
            for (dialog in dialogsOf(screen.activity) - before) {
                if (touched.add(dialog.javaClass.name)) walk(next + ">" + dialog.javaClass.simpleName, touches + 1) {
                    val s = again()
                    val shown = dialogsOf(s.activity).first { it.javaClass == dialog.javaClass }
                    Screen(s.activity, shown.dialog?.window?.decorView ?: shown.requireView())
                }
            }
            // A view that the touch put over the screen (the browser, the debug viewer).
            for (shown in overlays(screen.window, views)) {
                if (touched.add(name(shown) + controls(shown).map { name(it) })) walk("$next>${name(shown)}", touches + 1) {
                    val s = open()
                    val old = all(s.window).toSet()
                    touch(s.window, controls(s.area)[i])
                    Screen(s.activity, s.window, overlays(s.window, old).first { name(it) == name(shown) })
                }
            }
            if (openDrawer(screen.area) != null && touched.add("drawer")) walk("$next>drawer", touches + 1) {
                val s = again()
                Screen(s.activity, s.window, openDrawer(s.area)!!)
            }
            val intent = shadowOf(screen.activity).nextScreen()
            if (intent != null && touched.add(intent.component!!.className)) {
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                walk("$next>${type.simpleName}", touches + 1) {
                    Robolectric.buildActivity(type, intent).setup().visible().get().let { Screen(it, it.window.decorView) }
                }
            }
        }
    }

    private fun overlays(window: View, old: Set<View>): List<View> =
        all(window).filter { it !in old && (it.parent as? View)?.let { p -> p in old } == true && controls(it).isNotEmpty() }

    private fun openDrawer(area: View): View? = all(area).filterIsInstance<DrawerLayout>().firstOrNull { it.isDrawerOpen(GravityCompat.START) }
        ?.let { drawer -> (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { (it.layoutParams as DrawerLayout.LayoutParams).gravity != 0 } }

    private fun dialogsOf(activity: Activity) = ((activity as? FragmentActivity)?.let { fragmentsOf(it.supportFragmentManager) } ?: emptyList()).filterIsInstance<DialogFragment>().filter { it.view != null }.toSet()

    private fun shown(v: View): Boolean = v.visibility == View.VISIBLE && (v.parent as? View)?.let { shown(it) } ?: true

    // The shown views with click listeners and the input fields, but the tabs (walked on their own) and
    // those on pages that a pager doesn't show.
    private fun controls(root: View): List<View> =
        all(root).filter { (it.hasOnClickListeners() || it is EditText) && onCurrentPage(it) && it.parent !is BottomNavigationMenuView }

    private fun all(v: View): List<View> = if (!shown(v)) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun onCurrentPage(v: View): Boolean {
        var child = v
        var parent = v.parent as? View
        while (parent != null) {
            if (parent is ViewPager && (child.right <= parent.scrollX || child.left >= parent.scrollX + parent.width)) return false
            child = parent
            parent = parent.parent as? View
        }
        return true
    }

    private fun check(path: String, screen: Screen) {
        waitFor { true }
        val root = screen.window
        for (v in all(screen.area).filter { (it.hasOnClickListeners() || it is TextView && !it.text.isNullOrEmpty()) && onCurrentPage(it) }) {
            bringOnScreen(v)
            val box = box(v)
            if (v.width == 0 || v.height == 0) faults += "$path: ${name(v)} is ${v.width}x${v.height} px"
            else if (!Rect(0, 0, root.width, root.height).contains(box)) faults += "$path: ${name(v)} at $box is off the screen"
        }
    }

    private fun box(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    // A scroll view or list moves the view into sight, as a finger would.
    private fun bringOnScreen(v: View) {
        var parent = v.parent as? View
        while (parent != null) {
            if (parent is ScrollView || parent is NestedScrollView || parent is androidx.recyclerview.widget.RecyclerView) {
                v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
                waitFor { true }
                return
            }
            parent = parent.parent as? View
        }
    }

    // A finger's tap at the view's centre; true when the view got it.
    private fun touch(root: View, v: View): Boolean {
        bringOnScreen(v)
        if (v.width == 0 || v.height == 0) return false
        var clicked = false
        val delegate = v.accessibilityDelegate
        v.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
                delegate?.sendAccessibilityEvent(host, eventType) ?: super.sendAccessibilityEvent(host, eventType)
            }
        }
        val box = box(v)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, box.exactCenterX(), box.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        waitFor { true }
        v.accessibilityDelegate = delegate
        // A field's first tap gives it the focus instead of a click.
        clicked = clicked || v is EditText && v.isFocused
        // A drawer slides in frame by frame: each frame computes its next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        all(root).filterIsInstance<DrawerLayout>().forEach { drawer -> repeat(60) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } }
        return clicked
    }
}
