/*
 * Opens the detail page of one NFT. launch puts the NFT id and an optional owner into the intent,
 * and onCreate reads them back. It then looks the NFT up among the owner's NFTs on the IO scope
 * and binds it on the UI scope through NftDetailPresenter.
 */
package com.torriria.wallet.page.nft.nftdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityNftDetailBinding
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.nft.NftRepository
import com.torriria.wallet.page.nft.nftdetail.presenter.NftDetailPresenter
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * One NFT of an account, loaded from the backend by its id.
 */
class NftDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNftDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val presenter = NftDetailPresenter(this, binding)
        val id = intent.getStringExtra(EXTRA_NFT_ID)
        // A null owner falls back to the selected wallet's address, including one passed to launch
        // as null.
        val owner = intent.getStringExtra(EXTRA_OWNER) ?: WalletManager.selectedWalletAddress()
        ioScope {
            // When nothing matches, which includes a missing id extra, this returns early and the
            // page stays unbound.
            val nft = NftRepository.nfts(owner).firstOrNull { it.id == id } ?: return@ioScope
            uiScope { presenter.bind(nft) }
        }
    }

    companion object {
        private const val EXTRA_NFT_ID = "extra_nft_id"
        private const val EXTRA_OWNER = "extra_owner"

        fun launch(context: Context, id: String, owner: String?) {
            context.startActivity(Intent(context, NftDetailActivity::class.java).putExtra(EXTRA_NFT_ID, id).putExtra(EXTRA_OWNER, owner))
        }
    }
}
