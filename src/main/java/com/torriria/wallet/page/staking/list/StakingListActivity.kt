/*
 * Inflates the staking list layout, builds its binding by hand from the root and the button,
 * recycler and toolbar found in it, and hands it to StakingListPresenter. The !! makes a layout
 * that lacks any of these ids fail at once.
 */
package com.torriria.wallet.page.staking.list

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityStakeListBinding
import com.torriria.wallet.page.staking.list.presenter.StakingListPresenter

/**
 * The account's stakes, and the button that stakes with another provider.
 */
class StakingListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_stake_list, null) as ConstraintLayout
        setContentView(root)
        StakingListPresenter(ActivityStakeListBinding(root, root.findViewById(R.id.button)!!,
            root.findViewById(R.id.recycler_view)!!, root.findViewById(R.id.toolbar)!!))
    }
}
