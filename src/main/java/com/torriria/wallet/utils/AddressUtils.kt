package com.torriria.wallet.utils

// A Flow address (8 bytes) or an EVM address (20 bytes), in hex with 0x.
fun addressPattern(): Regex = Regex("^0x([0-9a-fA-F]{16}|[0-9a-fA-F]{40})$")
