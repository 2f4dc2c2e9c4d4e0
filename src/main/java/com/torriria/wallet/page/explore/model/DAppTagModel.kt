package com.torriria.wallet.page.explore.model

// A dApp category, shown as a tag that filters the dApps.
data class DAppTagModel(val tag: String, val isSelected: Boolean)
