/*
 * Connects the collection list screen to NftCollectionListViewModel. It sets up the RecyclerView
 * and its adapter, and passes each text change to the view model as keyword and search. It renders
 * every list the view model publishes, and the constructor does all of this wiring.
 */
package com.torriria.wallet.page.nft.collectionlist.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.ActivityNftCollectionListBinding
import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.address.presenter.FocusChangeDispatcher
import com.torriria.wallet.page.nft.collectionlist.NftCollectionListActivity
import com.torriria.wallet.page.nft.collectionlist.NftCollectionListViewModel
import com.torriria.wallet.page.nft.collectionlist.NftEnableConfirmDialog
import com.torriria.wallet.utils.extensions.setVisible

/**
 * Binds the collection list: typing filters it, the cancel button (shown while the box has focus)
 * clears the search, and a collection's row asks to enable it.
 */
class NftCollectionListPresenter(
    private val activity: NftCollectionListActivity,
    val binding: ActivityNftCollectionListBinding,
    val viewModel: NftCollectionListViewModel,
) {
    /**
     * The view type is ignored: every row is a CollectionPresenter.
     */
    private val adapter = BaseAdapter<NftCollection> { parent, _ -> CollectionPresenter(parent) }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.editText.onFocusChangeListener = FocusChangeDispatcher(this, 1)
        binding.cancelButton.setOnClickListener(ClickDispatcher(this, 23))
        // The keyword is stored first, so a load that finishes later filters by the same text.
        binding.editText.doOnTextChanged { text, _, _, _ ->
            viewModel.keyword = text.toString()
            viewModel.search(viewModel.keyword)
        }
        // Observed with the activity as owner, so updates stop once the activity is destroyed.
        viewModel.collectionsLiveData.observe(activity) { adapter.items = it }
    }

    fun onFocusChanged(hasFocus: Boolean) {
        binding.cancelButton.setVisible(hasFocus)
    }

    private inner class CollectionPresenter(parent: ViewGroup) :
        BaseViewHolder<NftCollection>(LayoutInflater.from(parent.context).inflate(R.layout.item_nft, parent, false)) {
        /**
         * The item_nft root is cast to TextView, so that layout must be a bare TextView. The name
         * falls back to contractName.
         */
        override fun bind(model: NftCollection) {
            (view as TextView).text = model.name ?: model.contractName
            // Rebound on each bind, so a recycled row opens the dialog for the collection it now
            // shows.
            view.setOnClickListener { NftEnableConfirmDialog.show(activity.supportFragmentManager, model) }
        }
    }
}
