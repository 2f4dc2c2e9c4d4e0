/*
 * Checks that the landing screen's pager turns pages on its own and that a scroll tick leaves it
 * in place on the last page or when it has no adapter. Each test must assign controller before
 * pager is read, and close tears that activity down after every test. The first test reaches the
 * landing screen through a wallet reset on the profile tab.
 */
package com.torriria.wallet.page.landing

import android.view.View
import app.autoscroll.AutoScrollTask
import com.torriria.wallet.R
import com.torriria.wallet.mainPage
import com.torriria.wallet.page.landing.utils.AutoScrollViewPager
import com.torriria.wallet.page.profile.subpage.wallet.dialog.WalletResetConfirmDialog
import com.torriria.wallet.shownDialog
import com.torriria.wallet.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LandingTest {
    private lateinit var controller: ActivityController<LandingActivity>
    /**
     * Looks the view up again on each read. The !! throws if the activity has no such view.
     */
    private val pager get() = controller.get().findViewById<AutoScrollViewPager>(R.id.view_pager)!!

    // Off the screen, the pager's timer stops
    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    // A reset of the wallet from the profile lands here
    @Test
    fun thePagesTurnByThemselves() {
        val main = mainPage(R.id.bottom_navigation_profile)
        main.findViewById<View>(R.id.reset_row)!!.performClick()
        main.shownDialog<WalletResetConfirmDialog>().requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Builds the landing activity from the intent that the confirmed reset started.
        controller = Robolectric.buildActivity(LandingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        assertEquals(0, pager.viewPager.currentItem)
        // Only a wait is needed here, because the pager's own timer advances it from page 0 to
        // page 1.
        waitFor { pager.viewPager.currentItem == 1 }
    }

    @Test
    fun theLastPageStays() {
        controller = Robolectric.buildActivity(LandingActivity::class.java).setup()
        // Lets startup work posted to the main looper run before the page is set.
        waitFor { true }
        // false skips the smooth scroll, so currentItem changes at once.
        pager.viewPager.setCurrentItem(2, false)
        assertEquals(2, pager.viewPager.currentItem)
        // Runs one scroll tick synchronously instead of waiting for the timer.
        AutoScrollTask(pager, AutoScrollTask.KIND_SCROLL).run()
        assertEquals(2, pager.viewPager.currentItem)

        // A pager without pages stays too
        pager.viewPager.adapter = null
        val page = pager.viewPager.currentItem
        AutoScrollTask(pager, AutoScrollTask.KIND_SCROLL).run()
        assertEquals(page, pager.viewPager.currentItem)
    }
}
