package com.torriria.wallet.page.emoji

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A wallet's emoji avatar.
 */
class EmojiAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
