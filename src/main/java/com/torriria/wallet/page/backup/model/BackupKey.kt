package com.torriria.wallet.page.backup.model

// A key registered with the account by a backup. isCurrentKey marks this device's own key.
data class BackupKey(
    val id: String?,
    val keyIndex: Int,
    val type: BackupListTitle,
    val name: String?,
    val publicKey: String,
    val createTime: Long,
    val isCurrentKey: Boolean = false,
)
