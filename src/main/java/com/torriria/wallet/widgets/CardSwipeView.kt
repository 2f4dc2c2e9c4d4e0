package com.torriria.wallet.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The stack of NFT cards at the top of the NFT selections.
 */
class CardSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
