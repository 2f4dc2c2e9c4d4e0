package com.torriria.wallet.page.profile.subpage.wallet.device.model

import java.io.Serializable

/**
 * A device that signs for the account, with the index of its account key (null while the key isn't
 * known).
 */
data class DeviceKeyModel(
    val id: String?,
    val deviceName: String,
    val keyIndex: Int?,
) : Serializable
