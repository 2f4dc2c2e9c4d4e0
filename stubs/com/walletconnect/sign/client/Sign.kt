/*
 * Stand-in for WalletConnect's Sign API models (com.walletconnect:sign). The served SDK needs its
 * android-core, whose POM imports a BOM no registry here serves and whose client can't start off a
 * device (SQLCipher's Android libraries, the Android key store). Only the models the app uses.
 */
package com.walletconnect.sign.client

object Sign {
    object Model {
        data class Error(val throwable: Throwable)

        object Namespace {
            data class Proposal(val chains: List<String>?, val events: List<String>)

            data class Session(val chains: List<String>?, val accounts: List<String>, val methods: List<String>, val events: List<String>)
        }

        sealed class JsonRpcResponse {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String?) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }
    }

    object Params {
        data class Response(val sessionTopic: String, val jsonRpcResponse: Model.JsonRpcResponse)
    }
}
