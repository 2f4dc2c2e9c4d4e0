/*
 * Row views for the move-NFT picker. One row shows a target account by its string, the other a
 * collection with its NFT count. Each bind sets the row text and routes taps through
 * DispatchingClickListener, handing it a case number, the presenter and the bound model.
 */
package com.torriria.wallet.page.nft.move.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.ItemAccountListDialogBinding
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.nft.move.model.CollectionDetailInfo

// An account NFTs can be moved to.
class SelectAccountPresenter(parent: ViewGroup, val onSelect: (String) -> Unit) : BaseViewHolder<String>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_account_list_dialog, parent, false)
) {
    private val binding = ItemAccountListDialogBinding.bind(view)

    override fun bind(model: String) {
        binding.titleText.text = model
        view.setOnClickListener(DispatchingClickListener(17, this, model))
    }
}

// A collection of the account, to move NFTs of.
class SelectCollectionItemPresenter(parent: ViewGroup, val onSelect: (CollectionDetailInfo) -> Unit) : BaseViewHolder<CollectionDetailInfo>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_nft, parent, false)
) {
    /**
     * The row's root view must be a TextView, since it is cast here. The label formats
     * nft_collection_count with name, or contractName when name is null, plus count; for example a
     * null name, contract "X" and count 3 give the string built from "X" and 3.
     */
    override fun bind(model: CollectionDetailInfo) {
        (view as TextView).text = view.context.getString(R.string.nft_collection_count, model.name ?: model.contractName, model.count)
        view.setOnClickListener(DispatchingClickListener(18, this, model))
    }
}
