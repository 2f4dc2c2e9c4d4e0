/*
 * Loads the collections once on create and filters them by keyword. The view model keeps the full
 * list and publishes the filtered one through collectionsLiveData, which the presenter renders.
 * search finds nothing until load returns, because the full list stays empty until then.
 */
package com.torriria.wallet.page.nft.collectionlist

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityNftCollectionListBinding
import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.page.nft.NftRepository
import com.torriria.wallet.page.nft.collectionlist.presenter.NftCollectionListPresenter
import com.torriria.wallet.utils.ioScope

/**
 * The NFT collections the wallet knows, searchable by name; one is enabled for the account from its
 * row.
 */
class NftCollectionListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNftCollectionListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val viewModel = ViewModelProvider(this)[NftCollectionListViewModel::class.java]
        NftCollectionListPresenter(this, binding, viewModel)
        viewModel.load()
    }
}

class NftCollectionListViewModel : ViewModel() {
    val collectionsLiveData = MutableLiveData<List<NftCollection>>()

    // The text the list is filtered by.
    var keyword = ""

    private var collections: List<NftCollection> = emptyList()

    fun load() {
        ioScope {
            collections = NftRepository.collections()
            // postValue because this runs off the main thread. Filtering by the current keyword
            // applies any text typed while the load was running.
            collectionsLiveData.postValue(filter(keyword))
        }
    }

    fun search(keyword: String) {
        // Called on the main thread, so the value is set at once.
        collectionsLiveData.value = filter(keyword)
    }

    private fun filter(keyword: String) = collections.filter {
        // A blank keyword keeps every collection. Otherwise the match is a case-insensitive
        // substring of the name, or of contractName when the name is null: " art " matches "Pixel
        // Art".
        keyword.isBlank() || (it.name ?: it.contractName).contains(keyword.trim(), true)
    }
}
