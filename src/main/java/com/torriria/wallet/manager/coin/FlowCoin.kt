package com.torriria.wallet.manager.coin

import java.io.Serializable

/**
 * A fungible token on Flow: the account that holds its contract and the contract's name.
 */
data class FlowCoin(
    val name: String,
    val symbol: String,
    val address: String,
    val contractName: String,
) : Serializable
