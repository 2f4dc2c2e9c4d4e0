/*
 * Defines the five row holders for bookmark tiles, managed bookmarks, dApps, dApp tags and recent
 * pages. Each one inflates its layout through the private inflate helper, which attaches nothing
 * to the parent. In bind it fills its text and sets a DispatchingClickListener built from a number
 * (6, 7, 8, 9 or 11), the holder and the row's model. Every holder keeps the view model it was
 * given.
 */
package com.torriria.wallet.page.explore.presenter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.database.WebviewRecord
import com.torriria.wallet.databinding.ItemDappCategoryBinding
import com.torriria.wallet.databinding.ItemExploreBookmarkManageBinding
import com.torriria.wallet.databinding.ItemExploreBookmarkTitleBinding
import com.torriria.wallet.databinding.ItemExploreDappBinding
import com.torriria.wallet.databinding.ItemExploreRecentBinding
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.explore.ExploreViewModel
import com.torriria.wallet.page.explore.model.DAppModel
import com.torriria.wallet.page.explore.model.DAppTagModel
import com.torriria.wallet.utils.findActivity

// The rows of the Explore page and its sheets. A tapped bookmark, dApp or recent page opens in the
// browser over the activity the row is shown in.

private fun inflate(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)

/**
 * The bookmark tile in the page's horizontal list.
 */
class ExploreBookmarkItemPresenter(parent: ViewGroup, val viewModel: ExploreViewModel) :
    BaseViewHolder<Bookmark>(inflate(parent, R.layout.item_explore_bookmark)) {
    // This binding is made by hand from two views found in the inflated row.
    private val binding = ItemExploreBookmarkTitleBinding(find(R.id.icon_view), find(R.id.title_text))

    // The activity is read from the row's view on every access, so it is the one the row is shown
    // in at that moment, whether that is the page or a sheet.
    val activity: Activity? get() = findActivity(view)

    override fun bind(model: Bookmark) {
        // A bookmark with no title shows its url.
        binding.titleText.text = model.title ?: model.url
        view.setOnClickListener(DispatchingClickListener(6, this, model))
    }
}

/**
 * The bookmark row of the full bookmark sheet, sharing its row layout with dApps and recent pages.
 */
class ExploreBookmarkManageItemPresenter(parent: ViewGroup, val viewModel: ExploreViewModel) :
    BaseViewHolder<Bookmark>(inflate(parent, R.layout.item_explore_row)) {
    private val binding = ItemExploreBookmarkManageBinding(
        find(R.id.name_text), find(R.id.icon_view), find(R.id.url_text)
    )

    val activity: Activity? get() = findActivity(view)

    override fun bind(model: Bookmark) {
        // Unlike the tile, this row sets the title as it is, with no url fallback, and shows the
        // url on its own line.
        binding.titleText.text = model.title
        binding.urlText.text = model.url
        view.setOnClickListener(DispatchingClickListener(7, this, model))
    }
}

/**
 * Serves both the page's dApp list and the dApp sheet.
 */
class ExploreDAppItemPresenter(parent: ViewGroup, val viewModel: ExploreViewModel) :
    BaseViewHolder<DAppModel>(inflate(parent, R.layout.item_explore_row)) {
    private val binding = ItemExploreDappBinding(
        find(R.id.name_text), find(R.id.description_text),
        find(R.id.icon_view), find(R.id.url_text)
    )

    val activity: Activity? get() = findActivity(view)

    override fun bind(model: DAppModel) {
        binding.nameText.text = model.name
        binding.descriptionText.text = model.description
        binding.urlText.text = model.url
        view.setOnClickListener(DispatchingClickListener(8, model, this))
    }
}

class ExploreDAppTagItemPresenter(parent: ViewGroup, val viewModel: ExploreViewModel) :
    BaseViewHolder<DAppTagModel>(inflate(parent, R.layout.item_dapp_category)) {
    /**
     * This binding is bound to the inflated view directly, unlike the hand-built ones.
     */
    private val binding = ItemDappCategoryBinding.bind(view)

    override fun bind(model: DAppTagModel) {
        binding.titleText.text = model.tag
        // The card is made checkable before isChecked is set. The selected state comes from the
        // DAppTagModel that the view model's last load built.
        binding.cardView.isCheckable = true
        binding.cardView.isChecked = model.isSelected
        view.setOnClickListener(DispatchingClickListener(9, this, model))
    }
}

/**
 * The recent-page row, used on the page and in the recent history sheet.
 */
class ExploreRecentItemPresenter(parent: ViewGroup, val viewModel: ExploreViewModel) :
    BaseViewHolder<WebviewRecord>(inflate(parent, R.layout.item_explore_row)) {
    private val binding = ItemExploreRecentBinding(
        find(R.id.icon_view), find(R.id.badge_view), find(R.id.name_text)
    )

    val activity: Activity? get() = findActivity(view)

    override fun bind(model: WebviewRecord) {
        // A record with no title shows its url.
        binding.nameText.text = model.title ?: model.url
        view.setOnClickListener(DispatchingClickListener(11, this, model))
    }
}
