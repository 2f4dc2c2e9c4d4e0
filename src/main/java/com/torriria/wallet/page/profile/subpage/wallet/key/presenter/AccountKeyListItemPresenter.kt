package com.torriria.wallet.page.profile.subpage.wallet.key.presenter

import app.dispatch.ClickDispatcher
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.LayoutKeyListItemBinding
import com.torriria.wallet.page.profile.subpage.wallet.key.model.AccountKey

// A key's row: swiped open, a tap asks to revoke the key.
class AccountKeyListItemPresenter(private val binding: LayoutKeyListItemBinding) : BaseViewHolder<AccountKey>(binding.swipeLayout) {
    override fun bind(model: AccountKey) {
        binding.swipeLayout.setOnClickListener(ClickDispatcher(model, 10, binding, this))
    }
}
