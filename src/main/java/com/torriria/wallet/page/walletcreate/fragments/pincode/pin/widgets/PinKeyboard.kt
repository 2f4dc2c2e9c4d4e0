package com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout

/**
 * The number keys of the PIN screens.
 */
class PinKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs)
