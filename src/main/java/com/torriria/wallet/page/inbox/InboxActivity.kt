/*
 * Shows the inbox as two ViewPager pages, NFTs and then tokens, each a RecyclerView made in code
 * and titled in the tab layout. The view model works on IO coroutines with the wallet address it
 * read when it was created. It loads the collections, then both lists from the backend, and posts
 * the lists to LiveData that the activity observes. A claim posts the item to the account, deletes
 * it from the inbox, and loads everything again.
 */
package com.torriria.wallet.page.inbox

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.databinding.ActivityInboxBinding
import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.InboxNft
import com.torriria.wallet.network.model.InboxToken
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.inbox.presenter.InboxNftItemPresenter
import com.torriria.wallet.page.inbox.presenter.InboxTokenItemPresenter
import com.torriria.wallet.page.nft.NftRepository
import com.torriria.wallet.utils.ioScope

/**
 * The NFTs and tokens sent to the wallet's inbox, each claimed into the account from its row.
 */
class InboxActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_inbox, null) as ConstraintLayout
        setContentView(root)
        // The binding is built from views found by id, and each !! throws if the layout lacks that
        // id.
        val binding = ActivityInboxBinding(root, root.findViewById(R.id.tab_layout)!!, root.findViewById(R.id.toolbar)!!, root.findViewById(R.id.content_view_pager)!!)
        val viewModel = ViewModelProvider(this)[InboxViewModel::class.java]
        val nftAdapter = BaseAdapter<InboxNft> { parent, _ -> InboxNftItemPresenter(parent, viewModel) }
        val tokenAdapter = BaseAdapter<InboxToken> { parent, _ -> InboxTokenItemPresenter(parent, viewModel) }
        // Each pair keeps a tab title's string id with its list, in page order.
        val pages = listOf(R.string.nfts to nftAdapter, R.string.inbox_tokens to tokenAdapter).map { (title, adapter) ->
            title to RecyclerView(this).apply {
                layoutManager = LinearLayoutManager(this@InboxActivity)
                this.adapter = adapter
            }
        }
        // The pages are made only once. instantiateItem adds the same list back to the container
        // and destroyItem only removes it, so each page keeps its adapter.
        binding.contentViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // The object returned for each page is its view, so identity is enough to match them.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun getPageTitle(position: Int) = getString(pages[position].first)
            override fun instantiateItem(container: ViewGroup, position: Int) = pages[position].second.also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        // The tab titles come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.contentViewPager)
        viewModel.nftsLiveData.observe(this) { nftAdapter.items = it }
        viewModel.tokensLiveData.observe(this) { tokenAdapter.items = it }
        // This runs on every onCreate, also when the view model survived a configuration change,
        // so both lists are fetched again.
        viewModel.load()
    }
}

class InboxViewModel : ViewModel() {
    /**
     * The address is read once, when the view model is made. Every load and claim uses it, even if
     * another wallet is selected later.
     */
    private val address = WalletManager.selectedWalletAddress()
    val nftsLiveData = MutableLiveData<List<InboxNft>>()
    val tokensLiveData = MutableLiveData<List<InboxToken>>()

    // The collections the inbox's NFTs belong to, by contract name.
    var collections: Map<String, NftCollection> = emptyMap()
        /**
         * Only load writes this map, from its IO coroutine.
         */
        private set

    fun load() {
        ioScope {
            // The collections are set before either list is posted, so the map is filled by the
            // time the NFT list arrives.
            collections = NftRepository.collections().associateBy { it.contractName }
            // postValue is used because this runs off the main thread, and each posted list
            // replaces its adapter's items whole.
            nftsLiveData.postValue(ApiService.list("inbox/$address/nfts"))
            tokensLiveData.postValue(ApiService.list("inbox/$address/tokens"))
        }
    }

    // A claimed NFT joins the account's NFTs and leaves the inbox.
    fun claimNft(nft: InboxNft) {
        ioScope {
            // The account's copy is built from the inbox NFT's id, name and contract name, with
            // the wallet's address as owner.
            ApiService.post("nft/$address", Nft(nft.nftId, nft.name, nft.contractName, null, null, address))
            // The inbox entry is deleted only after the post call returns.
            ApiService.delete("inbox/$address/nfts/${nft.id}")
            // load starts its own coroutine, so the refreshed lists are fetched after the
            // deletion.
            load()
        }
    }

    fun claimToken(token: InboxToken) {
        ioScope {
            // Unlike an NFT, the token is posted exactly as it came from the inbox.
            ApiService.post("tokens/$address", token)
            ApiService.delete("inbox/$address/tokens/${token.id}")
            load()
        }
    }
}
