package com.torriria.wallet.page.nft.nftlist.model

import com.torriria.wallet.manager.config.NftCollection

// A collection of the account, with how many of its NFTs the account holds.
data class CollectionItemModel(val collection: NftCollection, val count: Int)
