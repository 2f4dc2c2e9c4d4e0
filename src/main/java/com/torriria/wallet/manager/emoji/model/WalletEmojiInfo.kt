package com.torriria.wallet.manager.emoji.model

// A wallet's avatar: its emoji and the name shown beside it
data class WalletEmojiInfo(val emojiId: Int, val name: String)
