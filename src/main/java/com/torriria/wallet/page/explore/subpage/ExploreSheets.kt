/*
 * Shows a whole Explore list in a bottom sheet. The base sheet inflates the recent history layout
 * for every list and takes the activity's ExploreViewModel. Each subclass supplies the title, the
 * number its close listener is built with, the LiveData to list and the row holder. The sheet also
 * watches openUrlLiveData, so that a url set while it is open dismisses it. Three subclasses cover
 * bookmarks, dApps and recent pages.
 */
package com.torriria.wallet.page.explore.subpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.database.WebviewRecord
import com.torriria.wallet.databinding.DialogRecentHistoryBinding
import com.torriria.wallet.page.explore.ExploreViewModel
import com.torriria.wallet.page.explore.model.DAppModel
import com.torriria.wallet.page.explore.presenter.ExploreBookmarkManageItemPresenter
import com.torriria.wallet.page.explore.presenter.ExploreDAppItemPresenter
import com.torriria.wallet.page.explore.presenter.ExploreRecentItemPresenter

/**
 * A sheet with all of one Explore list. It closes with its close button, or once one of its urls
 * opened.
 */
abstract class ExploreListSheet<T> : BottomSheetDialogFragment() {
    /**
     * This is lazy, so requireActivity runs at its first use in onCreateView, when the sheet is
     * attached. Being scoped to the activity, it is the same instance the page uses.
     */
    protected val viewModel: ExploreViewModel by lazy { ViewModelProvider(requireActivity())[ExploreViewModel::class.java] }

    abstract val title: Int

    abstract val closeId: Int

    abstract fun items(): LiveData<List<T>>

    abstract fun presenter(parent: ViewGroup): BaseViewHolder<T>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every sheet reuses the recent history layout, and only the title text differs between
        // them.
        val binding = DialogRecentHistoryBinding.inflate(inflater)
        val adapter = BaseAdapter<T> { parent, _ -> presenter(parent) }
        binding.titleText.setText(title)
        binding.historyList.layoutManager = LinearLayoutManager(inflater.context)
        binding.historyList.adapter = adapter
        binding.closeButton.setOnClickListener(ExploreSheetClick(this, closeId))
        // The sheet lists every item, with no PAGE_ITEMS cut.
        items().observe(this) { adapter.items = it }
        // The url opened before the sheet showed is delivered first, and doesn't close it.
        var delivered = viewModel.openUrlLiveData.value == null
        // LiveData hands a new observer its current value at once. With no value yet, delivered
        // starts true, and the first url set dismisses the sheet. With an earlier url, the first
        // callback only sets delivered to true, and the next url dismisses.
        viewModel.openUrlLiveData.observe(this) { if (delivered) dismiss() else delivered = true }
        return binding.rootView
    }
}

class BookmarkListDialog : ExploreListSheet<Bookmark>() {
    override val title = R.string.explore_bookmarks
    /**
     * The three sheets use different closeId values: 0 here, 1 for dApps and 2 for recent pages.
     */
    override val closeId = 0
    override fun items() = viewModel.bookmarkLiveData
    override fun presenter(parent: ViewGroup) = ExploreBookmarkManageItemPresenter(parent, viewModel)

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: BookmarkListDialog, view: View?) = dialog.dismiss()
    }
}

class DAppListDialog : ExploreListSheet<DAppModel>() {
    override val title = R.string.explore_dapps
    override val closeId = 1
    /**
     * These are the dApps of the page's selected tag, as last posted by loadDApps.
     */
    override fun items(): LiveData<List<DAppModel>> = viewModel.dAppsLiveData
    override fun presenter(parent: ViewGroup) = ExploreDAppItemPresenter(parent, viewModel)

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: DAppListDialog, view: View?) = dialog.dismiss()
    }
}

class RecentHistoryDialog : ExploreListSheet<WebviewRecord>() {
    override val title = R.string.explore_recents
    override val closeId = 2
    /**
     * Recent pages come straight from the database's LiveData, while the dApps are posted by the
     * view model after a load.
     */
    override fun items() = viewModel.recentLiveData
    override fun presenter(parent: ViewGroup) = ExploreRecentItemPresenter(parent, viewModel)

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: RecentHistoryDialog, view: View?) = dialog.dismiss()
    }
}
