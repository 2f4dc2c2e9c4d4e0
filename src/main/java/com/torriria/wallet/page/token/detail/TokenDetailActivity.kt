/*
 * Shows one token's name and sets up two presenters, one for the chart period tabs and one for the
 * activity section's "view more" button. The token comes from the EXTRA_COIN serializable extra; a
 * missing extra, or one of another type, makes as? yield null, and CoinManager.FLOW is used
 * instead.
 */
package com.torriria.wallet.page.token.detail

import android.os.Bundle
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.page.token.detail.presenter.TokenDetailActivitiesPresenter
import com.torriria.wallet.page.token.detail.presenter.TokenDetailChartPresenter

/**
 * One token of the wallet: its price chart by period and its latest activity.
 */
class TokenDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_token_detail)
        val coin = intent.getSerializableExtra(EXTRA_COIN) as? FlowCoin ?: CoinManager.FLOW
        findViewById<TextView>(R.id.name_text)!!.text = coin.name
        TokenDetailChartPresenter(findViewById(R.id.chart_periods)!!)
        TokenDetailActivitiesPresenter(this, coin, findViewById(R.id.view_more_button)!!)
    }

    companion object {
        const val EXTRA_COIN = "extra_coin"
    }
}
