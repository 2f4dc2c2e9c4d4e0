package com.torriria.wallet.page.nft.nftdetail.presenter

import android.graphics.Color
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.torriria.wallet.databinding.ActivityNftDetailBinding
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.nft.nftdetail.NftDetailActivity

/**
 * Shows an NFT once it is loaded; its collection then opens on a tap, and the menu shows for it.
 */
class NftDetailPresenter(val activity: NftDetailActivity, private val binding: ActivityNftDetailBinding) {
    var nft: Nft? = null
        private set

    // The colour the NFT's menu is drawn in.
    val themeColor: Int = Color.BLACK

    // The toolbar fades in over the first part of a page this high, as the page scrolls.
    val pageHeight = lazy { activity.resources.displayMetrics.heightPixels }

    init {
        binding.moreButton.setOnClickListener(DispatchingClickListener(20, this, binding))
        binding.scrollView.setOnScrollChangeListener(a_2(3, this, binding))
    }

    fun bind(nft: Nft) {
        this.nft = nft
        binding.nameView.text = nft.name
        binding.descriptionView.text = nft.description
        binding.collectionView.text = nft.contractName
        binding.collectionView.setOnClickListener(DispatchingClickListener(19, this, nft))
    }
}
