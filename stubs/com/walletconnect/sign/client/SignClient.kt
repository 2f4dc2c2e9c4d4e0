/*
 * Stand-in for WalletConnect's SignClient (com.walletconnect:sign, see Sign.kt) and the relay it
 * talks to, which can't be had. In this process the relay joins the wallet to the dApps at the other
 * end ([DAppPeer]): a pairing link (wc:<topic>@2?...) reaches the dApp that made it, whose proposal
 * goes to the wallet's delegate; a session the wallet approves is kept and settled with the dApp,
 * whose requests then reach the wallet and which receives the wallet's answers. An answer for a
 * session the relay doesn't hold is refused.
 */
package com.walletconnect.sign.client

import java.security.SecureRandom

object SignClient {
    // The wallet's side: told of proposals and of its sessions' requests
    interface WalletDelegate {
        fun onSessionProposal(proposal: Sign.Model.SessionProposal)

        fun onSessionRequest(request: Sign.Model.SessionRequest)
    }

    private var delegate: WalletDelegate? = null

    // The dApps waiting to be paired, by pairing topic; then by their key until the wallet answers
    private val pairings = mutableMapOf<String, DAppPeer>()
    private val proposals = mutableMapOf<String, DAppPeer>()
    private val sessions = linkedMapOf<String, Pair<Sign.Model.Session, DAppPeer>>()

    fun setWalletDelegate(delegate: WalletDelegate) {
        this.delegate = delegate
    }

    fun pair(pair: Sign.Params.Pair, onError: (Sign.Model.Error) -> Unit) {
        val peer = synchronized(this) {
            pairings.remove(pair.uri.trim().removePrefix("wc:").substringBefore("@"))?.also { proposals[it.proposerPublicKey] = it }
        } ?: return onError(Sign.Model.Error(IllegalArgumentException("No pairing for ${pair.uri}")))
        delegate?.onSessionProposal(Sign.Model.SessionProposal(peer.name, peer.url, peer.namespaces, peer.proposerPublicKey))
    }

    fun approveSession(approve: Sign.Params.Approve, onSuccess: () -> Unit, onError: (Sign.Model.Error) -> Unit) {
        val peer = synchronized(this) { proposals.remove(approve.proposerPublicKey) }
            ?: return onError(Sign.Model.Error(IllegalStateException("No proposal from ${approve.proposerPublicKey}")))
        val session = Sign.Model.Session(randomHex(), Sign.Model.AppMetaData(peer.name, peer.url), approve.namespaces)
        synchronized(this) { sessions[session.topic] = session to peer }
        peer.session = session
        onSuccess()
    }

    fun rejectSession(reject: Sign.Params.Reject, onError: (Sign.Model.Error) -> Unit) {
        val peer = synchronized(this) { proposals.remove(reject.proposerPublicKey) }
            ?: return onError(Sign.Model.Error(IllegalStateException("No proposal from ${reject.proposerPublicKey}")))
        peer.rejection = reject.reason
    }

    @Synchronized
    fun getListOfActiveSessions(): List<Sign.Model.Session> = sessions.values.map { it.first }

    fun respond(
        response: Sign.Params.Response,
        onError: (Sign.Model.Error) -> Unit,
    ) {
        val peer = synchronized(this) { sessions[response.sessionTopic]?.second }
            ?: return onError(Sign.Model.Error(IllegalStateException("No session for topic ${response.sessionTopic}")))
        peer.answers[response.jsonRpcResponse.id] = response.jsonRpcResponse
    }

    internal fun register(peer: DAppPeer, topic: String) = synchronized(this) { pairings[topic] = peer }

    internal fun deliver(request: Sign.Model.SessionRequest) {
        delegate?.onSessionRequest(request)
    }

    internal fun randomHex() = ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
}

/**
 * A dApp at the other end of the relay, the side that a run or a test drives: it shows its pairing
 * [uri], proposes a session for its namespaces once the wallet pairs, and in the settled session
 * sends requests, whose answers it keeps by request id.
 */
class DAppPeer(val name: String, val url: String, val namespaces: Map<String, Sign.Model.Namespace.Proposal>) {
    val proposerPublicKey = SignClient.randomHex()
    val uri = SignClient.randomHex().let { topic ->
        SignClient.register(this, topic)
        "wc:$topic@2?relay-protocol=irn"
    }

    @Volatile
    var session: Sign.Model.Session? = null
        internal set

    @Volatile
    var rejection: String? = null
        internal set

    val answers: MutableMap<Long, Sign.Model.JsonRpcResponse> = java.util.concurrent.ConcurrentHashMap()

    private var lastId = System.currentTimeMillis()

    // Sends a request in the session (params as JSON); its id
    fun request(chainId: String, method: String, params: String): Long {
        val session = checkNotNull(session) { "no session with the wallet" }
        val id = ++lastId
        SignClient.deliver(Sign.Model.SessionRequest(session.topic, chainId, Sign.Model.AppMetaData(name, url),
            Sign.Model.SessionRequest.JSONRPCRequest(id, method, params)))
        return id
    }
}
