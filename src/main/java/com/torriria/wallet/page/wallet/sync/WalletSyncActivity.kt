/*
 * Shows a progress view while WalletSyncViewModel syncs the account. On success it opens
 * MainActivity and finishes; on failure it swaps the progress for a retry icon. The username extra
 * is handed to the view model before loading, so a new wallet registers under it. A load only
 * starts on a fresh launch, not after a configuration change.
 */
package com.torriria.wallet.page.wallet.sync

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityWalletSyncBinding
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.utils.extensions.gone
import com.torriria.wallet.utils.extensions.setVisible

/**
 * Waits for the wallet's account to be found (or made) and stored, then opens the main screen; on a
 * failure the retry icon tries again.
 */
class WalletSyncActivity : BaseActivity() {
    lateinit var binding: ActivityWalletSyncBinding
        private set
    lateinit var viewModel: WalletSyncViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletSyncBinding.bind(layoutInflater.inflate(R.layout.activity_wallet_sync, null))
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[WalletSyncViewModel::class.java]
        viewModel.username = intent.getStringExtra(EXTRA_USERNAME).orEmpty()
        viewModel.syncLiveData.observe(this) { synced ->
            if (synced) {
                MainActivity.start(this)
                finish()
            } else {
                binding.progressBar.gone()
                binding.ivRetry.setVisible()
            }
        }
        // Hidden until a failure shows it.
        binding.ivRetry.gone()
        binding.ivRetry.setOnClickListener(MultiClickListener(this, 16))
        @Suppress("DEPRECATION")
        val retained = lastCustomNonConfigurationInstance != null
        // onRetainCustomNonConfigurationInstance returns true, so after recreation the retained
        // value is non-null and the surviving view model keeps its result instead of loading
        // twice.
        if (!retained) viewModel.load()
    }

    @Suppress("DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any = true

    companion object {
        const val EXTRA_USERNAME = "extra_username"
    }
}
