package com.torriria.wallet.utils.extensions

import androidx.core.content.ContextCompat
import com.torriria.wallet.WalletApplication

// A colour resource id to its colour, read through the application.
fun Int.res2color(): Int = ContextCompat.getColor(WalletApplication.instance, this)

fun Int.resToColor(): Int = res2color()
