package com.torriria.wallet.page.nft.move.model

// A collection offered when picking NFTs to move, with the account's NFTs of it.
data class CollectionDetailInfo(val contractName: String, val name: String?, val count: Int)
