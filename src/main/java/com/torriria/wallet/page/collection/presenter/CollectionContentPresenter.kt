/*
 * Loads one collection and the account's NFTs in the background, then fills the toolbar,
 * description, website button and list on the UI thread. The account is the one passed in, or the
 * selected wallet when none is given.
 */
package com.torriria.wallet.page.collection.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.inputmethod.CallbackDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.ActivityCollectionBinding
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.collection.CollectionActivity
import com.torriria.wallet.page.nft.NftRepository
import com.torriria.wallet.page.nft.nftdetail.NftDetailActivity
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * Shows a collection's name, a link to its website and the account's NFTs of it; an NFT opens its
 * detail page.
 */
class CollectionContentPresenter(
    val activity: CollectionActivity,
    val binding: ActivityCollectionBinding,
    contractName: String,
    accountAddress: String?,
    name: String?,
) {
    private val adapter = BaseAdapter<Nft> { parent, _ -> NftItemPresenter(parent) }

    // The toolbar fades in over the first part of a page this high, as the page scrolls.
    val pageHeight = lazy { activity.resources.displayMetrics.heightPixels }

    init {
        binding.scrollView.setOnScrollChangeListener(CallbackDispatcher(this, 0))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@CollectionContentPresenter.adapter
        }
        // Resolved once, before the background block, so the query uses the address as it was when
        // the screen opened.
        val address = accountAddress ?: WalletManager.selectedWalletAddress()
        ioScope {
            val collection = NftRepository.collection(contractName)
            // All NFTs of the account are fetched, and only those of this contract are kept.
            val nfts = NftRepository.nfts(address).filter { it.contractName == contractName }
            uiScope {
                // The title falls back from the collection's name to the intent's name, then to
                // the contract name. For example, no collection found and a null name shows the
                // contract name itself.
                binding.toolbar.title = collection?.name ?: name ?: contractName
                binding.titleView.text = collection?.description
                // The website value passed to the listener is null when no collection was found.
                binding.websiteButton.setOnClickListener(DispatchingClickListener(5, this@CollectionContentPresenter, collection?.officialWebsite))
                adapter.items = nfts
            }
        }
    }

    private class NftItemPresenter(parent: ViewGroup) :
        BaseViewHolder<Nft>(LayoutInflater.from(parent.context).inflate(R.layout.item_nft, parent, false)) {
        /**
         * The row shows the NFT's name, or its id when the name is null. A tap opens the NFT's
         * detail page with its id and owner.
         */
        override fun bind(model: Nft) {
            (view as TextView).text = model.name ?: model.id
            view.setOnClickListener { NftDetailActivity.launch(view.context, model.id, model.owner) }
        }
    }
}
