/*
 * Gson model for a signing payload, where JSON addr maps to a private field and message to public
 * text.
 */
package com.torriria.wallet.manager.walletconnect

import com.google.gson.annotations.SerializedName

class SignableMessage {
    @SerializedName("addr")
    private val address: String? = null

    @SerializedName("message")
    val message: String? = null
}
