/*
 * Binds the inbox rows for NFTs and fungible tokens, which share one row layout. Each presenter
 * inflates it through inflateRow, looks up its four views once through rowBinding, and fills them
 * in bind. Button taps go through DispatchingClickListener with the row and its model.
 */
package com.torriria.wallet.page.inbox.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.ItemInboxTokenBinding
import com.torriria.wallet.network.model.InboxNft
import com.torriria.wallet.network.model.InboxToken
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.inbox.InboxViewModel

private fun inflateRow(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_token, parent, false)

/**
 * Each findViewById is asserted non-null, so a layout missing any of the four ids fails when the
 * holder is built rather than on bind.
 */
private fun BaseViewHolder<*>.rowBinding() =
    ItemInboxTokenBinding(view.findViewById(R.id.name_text)!!, view.findViewById(R.id.action_button)!!, view.findViewById(R.id.icon_view)!!, view.findViewById(R.id.balance_text)!!)

// An NFT in the inbox: claimed with its button; its collection's name opens the collection's site.
class InboxNftItemPresenter(parent: ViewGroup, val viewModel: InboxViewModel) : BaseViewHolder<InboxNft>(inflateRow(parent)) {
    private val binding = rowBinding()

    override fun bind(model: InboxNft) {
        val collection = viewModel.collections[model.contractName]
        binding.nameText.text = model.name ?: model.nftId
        binding.balanceText.text = collection?.name ?: model.contractName
        binding.actionButton.setOnClickListener(DispatchingClickListener(12, this, model))
        // A null listener clears the one a recycled row kept from an earlier NFT, so only
        // collections with a website stay tappable. With no known collection, the row shows the
        // raw contractName and is not tappable.
        binding.balanceText.setOnClickListener(collection?.takeIf { it.officialWebsite != null }?.let { DispatchingClickListener(13, this, it) })
    }
}

class InboxTokenItemPresenter(parent: ViewGroup, val viewModel: InboxViewModel) : BaseViewHolder<InboxToken>(inflateRow(parent)) {
    private val binding = rowBinding()

    override fun bind(model: InboxToken) {
        binding.nameText.text = model.symbol
        binding.balanceText.text = model.amount
        binding.actionButton.setOnClickListener(DispatchingClickListener(14, this, model))
    }
}
