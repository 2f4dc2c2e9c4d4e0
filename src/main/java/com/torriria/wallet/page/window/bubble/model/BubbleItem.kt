package com.torriria.wallet.page.window.bubble.model

// One floating bubble; data is what it brings back when opened (a browser tab).
class BubbleItem(val data: Any)
