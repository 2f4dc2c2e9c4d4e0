/*
 * Shows one row per NFT contract the account holds, with its count, and the add button opens the
 * collection list. The fragment observes NftViewModel, which lives as long as the fragment. Each
 * onResume asks the model to reload, and the model posts a fresh row list that replaces the
 * adapter's items.
 */
package com.torriria.wallet.page.nft.nftlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.databinding.FragmentNftGridBinding
import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.page.nft.NftRepository
import com.torriria.wallet.page.nft.collectionlist.NftCollectionListActivity
import com.torriria.wallet.page.nft.nftlist.model.CollectionItemModel
import com.torriria.wallet.page.nft.nftlist.presenter.CollectionLineItemPresenter
import com.torriria.wallet.utils.ioScope

/**
 * The NFT page of the main screen: the collections the account holds NFTs of, and the way to add a
 * collection.
 */
class NftFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nft_grid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is built by hand, so the layout's root must be a FrameLayout containing
        // recycler_view.
        val binding = FragmentNftGridBinding(view as android.widget.FrameLayout, view.findViewById(R.id.recycler_view)!!)
        val adapter = BaseAdapter<CollectionItemModel> { parent, _ -> CollectionLineItemPresenter(parent) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        view.findViewById<View>(R.id.add_button)!!.setOnClickListener {
            startActivity(Intent(requireContext(), NftCollectionListActivity::class.java))
        }
        val viewModel = ViewModelProvider(this)[NftViewModel::class.java]
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so a
        // recreated view never feeds a stale adapter.
        viewModel.collectionsLiveData.observe(viewLifecycleOwner) { adapter.items = it }
    }

    override fun onResume() {
        super.onResume()
        // ViewModelProvider returns the same model instance as in onViewCreated, so this reload
        // reaches the observed LiveData, for example after returning from the collection list.
        ViewModelProvider(this)[NftViewModel::class.java].load()
    }
}

class NftViewModel : ViewModel() {
    val collectionsLiveData = MutableLiveData<List<CollectionItemModel>>()

    fun load() {
        ioScope {
            val collections = NftRepository.collections().associateBy { it.contractName }
            // groupBy keeps first-seen order, so NFTs [A, B, A] give row A with 2 and row B with
            // 1. A contract with no known collection gets a placeholder built from its contract
            // name. No NFTs give an empty list, and when collection names repeat, associateBy
            // keeps the last one.
            collectionsLiveData.postValue(NftRepository.nfts().groupBy { it.contractName }.map { (contractName, nfts) ->
                CollectionItemModel(collections[contractName] ?: NftCollection(contractName, contractName, null, null, null), nfts.size)
            })
        }
    }
}
