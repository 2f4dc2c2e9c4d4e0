package com.torriria.wallet.manager.emoji.model

// An emoji a wallet can take as its avatar
data class Emoji(val id: Int, val text: String) {
    companion object {
        val ALL = listOf("🐼", "🦊", "🐯", "🐸", "🐙", "🦄", "🐳", "🦁", "🐨", "🐧", "🐝", "🦉")
            .mapIndexed { index, text -> Emoji(index, text) }
    }
}
