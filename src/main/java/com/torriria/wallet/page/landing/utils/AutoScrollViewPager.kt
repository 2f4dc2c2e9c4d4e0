/*
 * Wraps a ViewPager2 that fills the frame and, while attached to a window, runs AutoScrollTask on
 * a timer thread every INTERVAL milliseconds. The timer lives from attach to detach.
 */
package com.torriria.wallet.page.landing.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.autoscroll.AutoScrollTask
import java.util.Timer
import java.util.TimerTask

/**
 * A pager that turns to its next page every few seconds while it is on screen, and stays on the
 * last one.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val viewPager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private var timer: Timer? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A daemon timer never keeps the process alive. The first run comes one INTERVAL after
        // attach and then one every INTERVAL: with 3000 ms, at 3 s, 6 s and so on.
        timer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() = AutoScrollTask(this@AutoScrollViewPager, AutoScrollTask.KIND_SCHEDULE_CHECK).run()
            }, INTERVAL, INTERVAL)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops further runs once the view leaves the window; the next
        // attach makes a fresh timer.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val INTERVAL = 3000L
    }
}
