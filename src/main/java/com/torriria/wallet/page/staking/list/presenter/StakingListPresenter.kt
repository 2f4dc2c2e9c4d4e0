/*
 * Attaches the shared click listener, tied to this presenter, to the list screen's button as soon
 * as the presenter is constructed.
 */
package com.torriria.wallet.page.staking.list.presenter

import com.torriria.wallet.databinding.ActivityStakeListBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener

class StakingListPresenter(val binding: ActivityStakeListBinding) {
    init {
        binding.button.setOnClickListener(MultiClickListener(this, 2))
    }
}
