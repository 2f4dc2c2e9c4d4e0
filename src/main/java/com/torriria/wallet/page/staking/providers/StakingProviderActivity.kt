/*
 * Shows the provider layout; launch() is the entry point that the staking setup dialog calls.
 */
package com.torriria.wallet.page.staking.providers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity

/**
 * The node operators to stake with.
 */
class StakingProviderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stake_provider)
    }

    companion object {
        /**
         * Starts the screen from the caller's context as given, with no extras or flags.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, StakingProviderActivity::class.java))
        }
    }
}
