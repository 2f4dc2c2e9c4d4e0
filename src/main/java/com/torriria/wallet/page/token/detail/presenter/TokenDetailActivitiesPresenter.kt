package com.torriria.wallet.page.token.detail.presenter

import android.content.Context
import android.view.View
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.page.staking.guide.MultiClickListener

// The token's activity section: "view more" opens all its transactions
class TokenDetailActivitiesPresenter(val context: Context, val coin: FlowCoin, viewMoreButton: View) {
    init {
        viewMoreButton.setOnClickListener(MultiClickListener(this, 9))
    }
}
