/*
 * Shows the staking guide layout and attaches a shared click listener, tied to this activity, to
 * its stake button.
 */
package com.torriria.wallet.page.staking.guide

import android.os.Bundle
import android.view.View
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity

/**
 * What staking is, and the button that starts it.
 */
class StakeGuideActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stake_guide)
        findViewById<View>(R.id.stake_button)!!.setOnClickListener(MultiClickListener(this, 0))
    }
}
