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

        // Who is at the other end: the dApp's name and page
        data class AppMetaData(val name: String, val url: String)

        // A dApp asks for a session: the namespaces (chains, events) it wants, and its key
        data class SessionProposal(
            val name: String,
            val url: String,
            val requiredNamespaces: Map<String, Namespace.Proposal>,
            val proposerPublicKey: String,
        )

        // A session the wallet approved, with what it granted
        data class Session(val topic: String, val metaData: AppMetaData, val namespaces: Map<String, Namespace.Session>)

        // A dApp's JSON-RPC request in a session; params is JSON
        data class SessionRequest(val topic: String, val chainId: String?, val peerMetaData: AppMetaData, val request: JSONRPCRequest) {
            data class JSONRPCRequest(val id: Long, val method: String, val params: String)
        }

        sealed class JsonRpcResponse {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String?) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }
    }

    object Params {
        data class Pair(val uri: String)

        data class Approve(val proposerPublicKey: String, val namespaces: Map<String, Model.Namespace.Session>)

        data class Reject(val proposerPublicKey: String, val reason: String)

        data class Response(val sessionTopic: String, val jsonRpcResponse: Model.JsonRpcResponse)
    }
}
