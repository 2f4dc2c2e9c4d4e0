package com.torriria.wallet.utils.debug

import android.view.View
import com.torriria.wallet.R
import com.torriria.wallet.mainPage
import com.torriria.wallet.page.staking.guide.StakeGuideActivity
import com.torriria.wallet.page.staking.guide.StakingSetupDialog
import com.torriria.wallet.shownDialog
import com.torriria.wallet.tapOpen
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The view task that gives a button back, and the debug viewer the profile opens. */
@RunWith(RobolectricTestRunner::class)
class ViewClickTaskTest {

    // Without an account the staking setup fails: its button takes taps again (ViewClickTask 0).
    @Test
    fun aFailedStakingSetupGivesItsButtonBack() {
        val guide = mainPage(R.id.bottom_navigation_home).tapOpen(R.id.card_third, StakeGuideActivity::class.java)
        guide.findViewById<View>(R.id.stake_button)!!.performClick()
        val button = guide.shownDialog<StakingSetupDialog>().binding.stakeButton
        button.performClick()
        assertFalse(button.isEnabled)
        waitFor { button.isEnabled && ShadowToast.getTextOfLatestToast() == guide.getString(R.string.staking_setup_failed) }
    }

    // A tap on the viewer's header folds its body away, and another shows it again.
    @Test
    fun debugViewerHeaderFoldsTheBody() {
        val activity = mainPage(R.id.bottom_navigation_profile)
        activity.findViewById<View>(R.id.debug_viewer_row)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.header_layout) != null }
        val header = activity.findViewById<View>(R.id.header_layout)!!
        val body = activity.findViewById<View>(R.id.body_layout)!!
        assertEquals(View.VISIBLE, body.visibility)
        header.performClick()
        assertEquals(View.GONE, body.visibility)
        header.performClick()
        assertEquals(View.VISIBLE, body.visibility)
    }
}
