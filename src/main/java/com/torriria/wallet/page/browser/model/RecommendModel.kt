package com.torriria.wallet.page.browser.model

import com.torriria.wallet.page.browser.BrowserViewModel

// A word offered under the browser's address input.
data class RecommendModel(val text: String, val viewModel: BrowserViewModel)
