package com.torriria.wallet.page.explore.model

// A dApp listed on the Explore page; testnetUrl is its page for the test network.
data class DAppModel(
    val name: String?,
    val url: String?,
    val testnetUrl: String?,
    val description: String?,
    val category: String?,
)
