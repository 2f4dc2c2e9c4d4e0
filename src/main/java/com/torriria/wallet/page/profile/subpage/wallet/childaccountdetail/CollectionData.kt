package com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail

/**
 * An NFT collection of a child account that the wallet's account can reach, with the ids of its items.
 */
data class CollectionData(
    val id: String,
    val name: String,
    val logo: String,
    val items: List<String>,
    val accountAddress: String,
)
