package com.torriria.wallet.manager.config

// An NFT collection the wallet knows, from the backend's collection list.
data class NftCollection(
    val contractName: String,
    val name: String?,
    val logo: String?,
    val officialWebsite: String?,
    val description: String?,
)
