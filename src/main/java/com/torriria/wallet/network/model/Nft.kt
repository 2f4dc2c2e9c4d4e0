package com.torriria.wallet.network.model

// An NFT of the wallet's account, as the backend lists it; contractName names its collection.
data class Nft(
    val id: String,
    val name: String?,
    val contractName: String,
    val description: String?,
    val thumbnail: String?,
    val owner: String?,
)
