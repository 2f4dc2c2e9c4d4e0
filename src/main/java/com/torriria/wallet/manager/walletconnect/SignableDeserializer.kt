/*
 * Gson deserializer for Signable that first rewrites interaction.payer into a JSON array, then
 * maps the adjusted object with a fresh default Gson.
 */
package com.torriria.wallet.manager.walletconnect

import com.torriria.wallet.manager.flowjvm.transaction.Signable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class SignableDeserializer : JsonDeserializer<Signable> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Signable {
        val jsonObject = json.asJsonObject
        if (jsonObject.has("interaction")) {
            val interactionObject = jsonObject["interaction"].asJsonObject
            if (interactionObject.has("payer")) {
                // An array payer is read as its JSON text and anything else as a string, so only
                // arrays start with a bracket. For example, "0x01" becomes ["0x01"] and ["0x01"]
                // is left alone.
                val payer = jsonObject["interaction"].asJsonObject["payer"].let { if (it.isJsonArray) it.toString() else it.asString }
                if (payer.trim().startsWith("[").not()) {
                    val payerArray = JsonArray()
                    payerArray.add(payer.trim())
                    // This replaces the field in the incoming tree itself, so the caller's json is
                    // changed too.
                    interactionObject.add("payer", payerArray)
                }

            }
        }
        return Gson().fromJson<Signable>(jsonObject, Signable::class.java)
    }
}
