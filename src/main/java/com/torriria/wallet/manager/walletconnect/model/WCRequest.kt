package com.torriria.wallet.manager.walletconnect.model

/**
 * A dApp's request in a WalletConnect session: the session's topic and the JSON-RPC id the answer
 * carries.
 */
data class WCRequest(val topic: String, val id: Long)
