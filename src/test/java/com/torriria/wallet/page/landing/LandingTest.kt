package com.torriria.wallet.page.landing

import app.autoscroll.AutoScrollTask
import com.torriria.wallet.R
import com.torriria.wallet.page.landing.utils.AutoScrollViewPager
import com.torriria.wallet.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LandingTest {
    private val controller = Robolectric.buildActivity(LandingActivity::class.java).setup()
    private val activity = controller.get()
    private val pager = activity.findViewById<AutoScrollViewPager>(R.id.view_pager)!!

    // Off the screen, the pager's timer stops
    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun thePagesTurnByThemselves() {
        assertEquals(0, pager.viewPager.currentItem)
        waitFor { pager.viewPager.currentItem == 1 }
    }

    @Test
    fun theLastPageStays() {
        waitFor { true }
        pager.viewPager.setCurrentItem(2, false)
        assertEquals(2, pager.viewPager.currentItem)
        AutoScrollTask(pager, AutoScrollTask.KIND_SCROLL).run()
        assertEquals(2, pager.viewPager.currentItem)

        // A pager without pages stays too
        pager.viewPager.adapter = null
        val page = pager.viewPager.currentItem
        AutoScrollTask(pager, AutoScrollTask.KIND_SCROLL).run()
        assertEquals(page, pager.viewPager.currentItem)
    }
}
