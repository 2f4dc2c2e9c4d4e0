package com.torriria.wallet.page.profile.subpage.wallet.key.model

// One of the account's keys: this device's own, revoked, or being revoked.
data class AccountKey(
    val index: Int,
    val isCurrentDevice: Boolean = false,
    val isRevoked: Boolean = false,
    val isRevoking: Boolean = false,
)
