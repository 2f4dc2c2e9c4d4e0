package com.torriria.wallet.utils

import java.math.BigDecimal
import java.math.RoundingMode

// An amount as the inputs show it: at most [digits] decimals, rounded down so that it never exceeds
// the balance, without trailing zeros.
fun BigDecimal.formatNum(digits: Int = 8): String =
    setScale(digits, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
