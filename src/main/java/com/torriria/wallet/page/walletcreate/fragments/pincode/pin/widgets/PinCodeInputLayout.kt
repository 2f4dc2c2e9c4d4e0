package com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of PIN digits typed so far on the PIN screens.
 */
class PinCodeInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
