package com.torriria.wallet.network.model

// Something sent to the wallet's inbox, waiting to be claimed.
data class InboxNft(val id: String, val nftId: String, val contractName: String, val name: String?)

data class InboxToken(val id: String, val symbol: String, val amount: String)
