package com.torriria.wallet.page.window.bubble

import com.torriria.wallet.page.window.bubble.model.BubbleItem

/**
 * The browser tabs floating as bubbles over the app, and what a tap on the bubble does.
 */
class BubbleViewModel {
    val bubbles = mutableListOf<BubbleItem>()

    @JvmField
    var onBubbleClick: (() -> Unit)? = null
}
