package com.torriria.wallet.manager.flowjvm.transaction

import com.google.gson.annotations.SerializedName

/**
 * A Flow transaction that a dApp sends to be signed (Gson model); payer lists the paying accounts.
 */
class Signable(
    @SerializedName("interaction") val interaction: Interaction? = null,
)

class Interaction(
    @SerializedName("payer") val payer: List<String>? = null,
)
