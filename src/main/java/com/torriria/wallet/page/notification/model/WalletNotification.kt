package com.torriria.wallet.page.notification.model

enum class Type { COMMON, BACKUP, PENDING_REQUEST }

// CLICK notifications open their url and can be dismissed for good; DISPLAY ones only show
enum class DisplayType { CLICK, DISPLAY }

/**
 * A notice shown on the wallet page, as the backend publishes it.
 */
data class WalletNotification(
    val id: String,
    val type: Type,
    val displayType: DisplayType,
    val title: String,
    val url: String? = null,
) {
    fun id() = id

    fun type() = type

    fun displayType() = displayType
}
