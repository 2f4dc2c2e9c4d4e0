package com.torriria.wallet.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user of a wallet account, as the backend keeps it: the username chosen at creation and the
 * nickname and emoji avatar shown in the profile. The backend keys it by the account's address.
 */
data class UserInfoData(
    @SerializedName("id")
    val address: String,
    val username: String,
    val nickname: String,
    val avatar: String = "",
) : Serializable
