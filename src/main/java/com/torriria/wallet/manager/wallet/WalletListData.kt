package com.torriria.wallet.manager.wallet

/**
 * The selected wallet's account: its Flow (Cadence) address.
 */
data class WalletListData(val address: String?)
