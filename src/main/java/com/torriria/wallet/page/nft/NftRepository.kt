package com.torriria.wallet.page.nft

import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.Nft

/**
 * The NFTs and collections the backend holds for the wallet. Blocking: called off the main thread.
 */
object NftRepository {
    fun nfts(address: String = WalletManager.selectedWalletAddress()): List<Nft> = ApiService.list("nft/$address")

    fun collections(): List<NftCollection> = ApiService.list("nft/collections")

    fun collection(contractName: String): NftCollection? = collections().firstOrNull { it.contractName == contractName }
}
