package com.torriria.wallet.manager.app

import com.torriria.wallet.utils.getChainNetworkPreference
import kotlinx.coroutines.runBlocking

// The chain networks, as the chain network setting stores them.
const val NETWORK_TESTNET = 1
const val NETWORK_MAINNET = 2

fun chainNetWorkInt(): Int = runBlocking { getChainNetworkPreference() }

fun chainNetWorkString(): String = if (chainNetWorkInt() == NETWORK_MAINNET) "mainnet" else "testnet"

// The wallet's backups and the listed dApps' main urls are on mainnet: any other network the user
// switched to doesn't match them.
fun isChainNetworkMismatch(): Boolean = chainNetWorkInt() != NETWORK_MAINNET

// A backup can be made only once the user switches back to mainnet.
fun requiresNetworkSwitch(): Boolean = isChainNetworkMismatch()
