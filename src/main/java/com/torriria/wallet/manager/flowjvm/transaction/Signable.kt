package com.torriria.wallet.manager.flowjvm.transaction

import com.google.gson.annotations.SerializedName

/**
 * A Flow transaction that a dApp sends to be signed (Gson model): its script, the message (hex)
 * that the signature is over, and the interaction, whose payer lists the paying accounts.
 */
class Signable(
    @SerializedName("interaction") val interaction: Interaction? = null,
    @SerializedName("cadence") val cadence: String? = null,
    @SerializedName("message") val message: String? = null,
)

class Interaction(
    @SerializedName("payer") val payer: List<String>? = null,
)
