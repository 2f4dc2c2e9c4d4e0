/*
 * Builds the swap screen, getting its SwapViewModel from the activity that hosts the binding. The
 * balance text follows fromBalanceLiveData and the receiving card follows toCoinLiveData; tapping
 * the card opens SelectTokenDialog over all coins, and the pick becomes the to-coin. setFromCoin
 * runs last, after the observers exist, and starts the balance load.
 */
package com.torriria.wallet.page.swap

import android.os.Bundle
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivitySwapBinding
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.swap.dialog.select.SelectTokenDialog
import com.torriria.wallet.utils.formatNum

/**
 * Swaps one of the wallet's tokens for another: the amount to give, with Max for the whole balance.
 */
class SwapActivity : BaseActivity() {
    lateinit var binding: ActivitySwapBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwapBinding.bind(layoutInflater.inflate(R.layout.activity_swap, null))
        setContentView(binding.root)
        val viewModel = binding.swapViewModel()
        viewModel.fromBalanceLiveData.observe(this) { balance ->
            binding.fromAvailableAmountText.text = getString(R.string.swap_balance, balance.formatNum(), viewModel.fromCoin.symbol)
        }
        viewModel.toCoinLiveData.observe(this) { coin -> binding.toAvailableAmountText.text = coin.symbol }
        binding.maxButton.setText(R.string.max)
        binding.maxButton.setOnClickListener(MultiClickListener(binding, 4))
        binding.toCard.setOnClickListener {
            SelectTokenDialog.show(supportFragmentManager, CoinManager.coins()) { viewModel.toCoinLiveData.value = it }
        }
        // A missing extra, or one that is not a FlowCoin, falls back to FLOW; this runs on each
        // onCreate, so a recreated activity loads the balance again.
        viewModel.setFromCoin(intent.getSerializableExtra(EXTRA_COIN) as? FlowCoin ?: CoinManager.FLOW)
    }

    companion object {
        const val EXTRA_COIN = "extra_coin"
    }
}
