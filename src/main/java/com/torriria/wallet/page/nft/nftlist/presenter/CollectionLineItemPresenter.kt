/*
 * Binds one collection row of the NFT page: its title, description and count, plus a tap routed
 * through DispatchingClickListener with this presenter and the model.
 */
package com.torriria.wallet.page.nft.nftlist.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.ItemNftListCollectionLineBinding
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.nft.nftlist.model.CollectionItemModel

class CollectionLineItemPresenter(parent: ViewGroup) : BaseViewHolder<CollectionItemModel>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_nft_list_collection_line, parent, false)
) {
    /**
     * Each view is looked up by id in the inflated row, so the layout must contain all four ids.
     */
    private val binding = ItemNftListCollectionLineBinding(find(R.id.count_view), find(R.id.icon_view), find(R.id.subtitle_view), find(R.id.title_view))

    override fun bind(model: CollectionItemModel) {
        // A null name falls back to contractName.
        binding.titleView.text = model.collection.name ?: model.collection.contractName
        binding.subtitleView.text = model.collection.description
        binding.countView.text = model.count.toString()
        view.setOnClickListener(DispatchingClickListener(21, this, model))
    }
}
