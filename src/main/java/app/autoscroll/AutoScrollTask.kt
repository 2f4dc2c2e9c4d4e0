/*
 * Moves an AutoScrollViewPager's inner pager forward by one page: kind 0 only posts a new kind 1
 * task to the pager, and any other kind scrolls.
 */
package app.autoscroll

import com.torriria.wallet.page.landing.utils.AutoScrollViewPager

class AutoScrollTask(private var autoScrollViewPager: AutoScrollViewPager, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != KIND_SCHEDULE_CHECK) {
            val nextItem = autoScrollViewPager.viewPager.currentItem + 1
            val viewPager = autoScrollViewPager.viewPager
            @Suppress("NAME_SHADOWING")
            val adapter = viewPager.adapter
            // There is no wrap-around: with 5 items and current 4, next is 5, not below 5, so
            // nothing moves; a null adapter counts as 0 items.
            if (nextItem < (adapter?.itemCount ?: 0)) {
                viewPager.setCurrentItem(nextItem, true)
            }
        } else {
            // Run the scroll step on the pager's message queue
            autoScrollViewPager.viewPager.post(AutoScrollTask(autoScrollViewPager, KIND_SCROLL))
        }
    }

    companion object {
        const val KIND_SCHEDULE_CHECK = 0
        const val KIND_SCROLL = 1
    }
}
