package com.torriria.wallet.network.flowscan

import com.torriria.wallet.manager.coin.FlowCoin

// The chain's identifier of a token's contract, "A.<address without 0x>.<contract name>"
fun contractId(coin: FlowCoin): String = "A.${coin.address.removePrefix("0x")}.${coin.contractName}"
