/*
 * Wires the Explore page. Four adapters, each making one kind of row holder, are attached to their
 * lists, and each observes one LiveData of the shared view model for the fragment's view lifetime.
 * The page lists are cut to PAGE_ITEMS. The search box and the three "more" buttons get click
 * listeners. loadDApps runs last, after every observer is in place.
 */
package com.torriria.wallet.page.explore.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.database.WebviewRecord
import com.torriria.wallet.databinding.FragmentExploreBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.browser.openUrl
import com.torriria.wallet.page.explore.ExploreFragment
import com.torriria.wallet.page.explore.ExploreViewModel
import com.torriria.wallet.page.explore.model.DAppModel
import com.torriria.wallet.page.explore.model.DAppTagModel

/**
 * Binds the Explore page: the first bookmarks and recent pages, the dApp tags and the dApps of the
 * selected tag.
 */
class ExplorePresenter(
    private val fragment: ExploreFragment,
    private val binding: FragmentExploreBinding,
    private val viewModel: ExploreViewModel,
) {
    /**
     * The view type passed to each factory is ignored, since each list holds a single kind of row.
     */
    private val bookmarkAdapter = BaseAdapter<Bookmark> { parent, _ -> ExploreBookmarkItemPresenter(parent, viewModel) }
    private val recentAdapter = BaseAdapter<WebviewRecord> { parent, _ -> ExploreRecentItemPresenter(parent, viewModel) }
    private val tagAdapter = BaseAdapter<DAppTagModel> { parent, _ -> ExploreDAppTagItemPresenter(parent, viewModel) }
    private val dAppAdapter = BaseAdapter<DAppModel> { parent, _ -> ExploreDAppItemPresenter(parent, viewModel) }

    init {
        with(binding) {
            bookmarkList.setup(bookmarkAdapter, RecyclerView.HORIZONTAL)
            recentList.setup(recentAdapter, RecyclerView.VERTICAL)
            dappTagList.setup(tagAdapter, RecyclerView.HORIZONTAL)
            dappList.setup(dAppAdapter, RecyclerView.VERTICAL)
            searchBox.rootView.setOnClickListener(DispatchingClickListener(10, this@ExplorePresenter, binding))
            // The three "more" buttons share one listener built from the fragment and 19, and the
            // fragment's handleClick tells them apart by view id.
            listOf(bookmarkMore, recentMore, dappMore).forEach { it.setOnClickListener(ClickDispatcher(fragment, 19)) }
        }
        // Observing with the view lifecycle owner ties each observer to the current view, so a
        // recreated view does not keep the old view's observers.
        val owner = fragment.viewLifecycleOwner
        // With 20 bookmarks, the page row shows the first 8, while the bookmark sheet lists all
        // 20.
        viewModel.bookmarkLiveData.observe(owner) { bookmarkAdapter.items = it.take(PAGE_ITEMS) }
        viewModel.recentLiveData.observe(owner) { recentAdapter.items = it.take(PAGE_ITEMS) }
        // The tags are shown in full, without the cut.
        viewModel.dAppTagsLiveData.observe(owner) { tagAdapter.items = it }
        viewModel.dAppsLiveData.observe(owner) { dAppAdapter.items = it.take(PAGE_ITEMS) }
        // Each presenter calls this, so the dApps are fetched again every time the fragment's view
        // is created.
        viewModel.loadDApps()
    }

    /**
     * Sets a linear layout with the given orientation, never reversed.
     */
    private fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>, orientation: Int) {
        layoutManager = LinearLayoutManager(context, orientation, false)
        this.adapter = adapter
    }

    companion object {
        // How many of each list the page shows; the sheets show all.
        private const val PAGE_ITEMS = 8

        // The search box opens the browser's address input.
        @JvmStatic
        fun handleClick(presenter: ExplorePresenter, binding: FragmentExploreBinding) {
            presenter.fragment.requireActivity().openUrl(null)
        }
    }
}
