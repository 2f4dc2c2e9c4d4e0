package com.torriria.wallet.widgets.webview

import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.flowjvm.transaction.Signable
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.manager.walletconnect.SignableDeserializer
import com.torriria.wallet.manager.walletconnect.SignableMessage
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSendTransactionDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignMessageDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignTypedDataDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EvmRequestAccountDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.FclAuthnDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.authz.FclAuthzDialog
import flow.access.FlowAccessNode
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import java.security.MessageDigest

/*
 * A dApp's requests, from a page in the browser or from a WalletConnect session: each is shown in its
 * approval dialog, and what the user approves the wallet computes itself (its accounts, signatures
 * with its key, a transaction sent to the chain). The answer is null when the user refuses.
 */

// Shows an EVM request (its JSON-RPC method and params); false for a method the wallet doesn't offer.
fun showEvmRequest(fm: FragmentManager, title: String, url: String, method: String, params: JsonArray, answer: (JsonElement?) -> Unit): Boolean {
    when (method) {
        "eth_requestAccounts" -> {
            // Without an EVM account there is nothing to connect to
            val address = EVMWalletManager.evmAddress() ?: return true.also { answer(null) }
            EvmRequestAccountDialog.show(fm, title, url, address, answerWith(answer) { JsonArray().apply { add(address) } })
        }
        "personal_sign" -> {
            val message = params[0].asString
            EVMSignMessageDialog.show(fm, title, url, message, answerWith(answer) {
                val bytes = if (Numeric.containsHexPrefix(message)) Numeric.hexStringToByteArray(message) else message.toByteArray()
                JsonPrimitive(signatureHex(Sign.signPrefixedMessage(bytes, keyPair())))
            })
        }
        "eth_signTypedData", "eth_signTypedData_v3", "eth_signTypedData_v4" -> {
            // [address, typed data], the typed data as JSON text or as an object
            val typedData = params[1].let { if (it.isJsonPrimitive) it.asString else it.toString() }
            EVMSignTypedDataDialog.show(fm, title, url, typedData, answerWith(answer) {
                JsonPrimitive(signatureHex(Sign.signMessage(StructuredDataEncoder(typedData).hashStructuredData(), keyPair(), false)))
            })
        }
        "eth_sendTransaction" -> {
            val tx = params[0].asJsonObject
            val to = tx["to"]?.asString.orEmpty()
            val value = tx["value"]?.asString ?: "0x0"
            val data = tx["data"]?.asString.orEmpty()
            // The wallet's EVM account is owned by its Flow account, which sends the call on the chain
            EVMSendTransactionDialog.show(fm, title, url, to, value, data, answerWith(answer) {
                JsonPrimitive("0x" + FlowAccessNode.sendTransaction("evm_call", listOf(to, value, data), flowAddress()))
            })
        }
        else -> return false
    }
    return true
}

// FCL sign-in: the wallet's Flow account, with the service that authorizes its transactions
fun showFclAuthn(fm: FragmentManager, title: String, url: String, answer: (JsonElement?) -> Unit) {
    val address = flowAddress()
    FclAuthnDialog.show(fm, title, url, address, answerWith(answer) {
        JsonObject().apply {
            addProperty("f_type", "AuthnResponse")
            addProperty("f_vsn", "1.0.0")
            addProperty("addr", address)
            add("services", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("f_type", "Service")
                    addProperty("type", "authz")
                    addProperty("method", "EXT/RPC")
                    add("identity", JsonObject().apply {
                        addProperty("address", address)
                        addProperty("keyId", 0)
                    })
                })
            })
        }
    })
}

// FCL authz: the transaction's message signed by the wallet's account (the signable as JSON)
fun showFclAuthz(fm: FragmentManager, title: String, url: String, json: JsonElement, answer: (JsonElement?) -> Unit) {
    val signable = GsonBuilder().registerTypeAdapter(Signable::class.java, SignableDeserializer()).create().fromJson(json, Signable::class.java)
    FclAuthzDialog.show(fm, title, url, signable.cadence.orEmpty(), answerWith(answer) {
        compositeSignature(Numeric.hexStringToByteArray(requireNotNull(signable.message) { "nothing to sign" }))
    })
}

// FCL user signature: a message (hex, with its account as JSON) signed under Flow's user domain tag
fun showFclUserSign(fm: FragmentManager, title: String, url: String, json: JsonElement, answer: (JsonElement?) -> Unit) {
    val message = requireNotNull(Gson().fromJson(json, SignableMessage::class.java).message) { "nothing to sign" }
    EVMSignMessageDialog.show(fm, title, url, Numeric.prependHexPrefix(message), answerWith(answer) {
        compositeSignature(USER_DOMAIN_TAG + Numeric.hexStringToByteArray(message))
    })
}

// FCL's answer to a request: approved with its data, or declined
fun fclResponse(data: JsonElement?) = JsonObject().apply {
    addProperty("f_type", "PollingResponse")
    addProperty("f_vsn", "1.0.0")
    addProperty("status", if (data == null) "DECLINED" else "APPROVED")
    if (data == null) addProperty("reason", "User declined") else add("data", data)
}

private val USER_DOMAIN_TAG = "FLOW-V0.0-user".toByteArray().copyOf(32)

// What the dialog's answer gives: on approval the result, computed off the main thread (a failure
// is logged and refuses)
private fun answerWith(answer: (JsonElement?) -> Unit, result: () -> JsonElement): (Boolean) -> Unit = { approved ->
    if (!approved) {
        answer(null)
    } else {
        ioScope { answer(runCatching(result).onFailure(::loge).getOrNull()) }
    }
}

private fun flowAddress() = WalletManager.walletListData()?.address.orEmpty()

private fun keyPair() = MnemonicKeyManager.keyPair(checkNotNull(MnemonicKeyManager.mnemonic()) { "no wallet key" })

private fun signatureHex(signature: Sign.SignatureData) = Numeric.toHexString(signature.r + signature.s + signature.v)

// A Flow signature of the wallet's key (index 0): ECDSA on secp256k1 over the SHA-256 hash, r and s
private fun compositeSignature(message: ByteArray) = JsonObject().apply {
    val signature = keyPair().sign(MessageDigest.getInstance("SHA-256").digest(message))
    addProperty("f_type", "CompositeSignature")
    addProperty("f_vsn", "1.0.0")
    addProperty("addr", flowAddress())
    addProperty("keyId", 0)
    addProperty("signature", Numeric.toHexStringNoPrefixZeroPadded(signature.r, 64) + Numeric.toHexStringNoPrefixZeroPadded(signature.s, 64))
}
