package com.torriria.wallet.manager.walletconnect

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.walletconnect.model.WCRequest
import com.torriria.wallet.utils.loge
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.uiScope
import com.torriria.wallet.widgets.webview.evm.dialog.EvmRequestAccountDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.FclAuthnDialog
import com.torriria.wallet.widgets.webview.fclResponse
import com.torriria.wallet.widgets.webview.showEvmRequest
import com.torriria.wallet.widgets.webview.showFclAuthn
import com.torriria.wallet.widgets.webview.showFclAuthz
import com.torriria.wallet.widgets.webview.showFclUserSign
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient

/**
 * The wallet's side of WalletConnect: it pairs the wc: links the user gives, asks the user about each
 * session a dApp proposes (the accounts it would get) and about each request of an approved session,
 * in the request's approval dialog over the screen in front, and answers the dApp.
 */
object WalletConnect : SignClient.WalletDelegate {
    // The approved sessions, for the sessions screen
    val sessionsLiveData = MutableLiveData(SignClient.getListOfActiveSessions())

    init {
        SignClient.setWalletDelegate(this)
    }

    fun pair(uri: String) {
        SignClient.pair(Sign.Params.Pair(uri), onError = {
            loge(it.throwable)
            uiScope { toast(R.string.walletconnect_pair_failed) }
        })
    }

    override fun onSessionProposal(proposal: Sign.Model.SessionProposal) {
        val namespaces = proposal.requiredNamespaces.entries.associate { it.toNamespaceSession() }
        val accounts = namespaces.values.flatMap { it.accounts }.joinToString("\n")
        val onResult = { approved: Boolean ->
            if (approved) {
                SignClient.approveSession(Sign.Params.Approve(proposal.proposerPublicKey, namespaces),
                    onSuccess = { sessionsLiveData.postValue(SignClient.getListOfActiveSessions()) }, onError = ApproveSessionErrorLogger)
            } else {
                SignClient.rejectSession(Sign.Params.Reject(proposal.proposerPublicKey, "User rejected"), onError = RejectErrorLogger)
            }
        }
        uiScope {
            val fm = BaseActivity.getCurrentActivity()?.supportFragmentManager ?: return@uiScope onResult(false)
            // An EVM dApp connects the EVM accounts, any other signs in with the Flow account
            if (namespaces.keys.any { it.equals("eip155", true) }) {
                EvmRequestAccountDialog.show(fm, proposal.name, proposal.url, accounts, onResult)
            } else {
                FclAuthnDialog.show(fm, proposal.name, proposal.url, accounts, onResult)
            }
        }
    }

    override fun onSessionRequest(request: Sign.Model.SessionRequest) {
        val wcRequest = WCRequest(request.topic, request.request.id)
        val answer = { result: JsonElement? ->
            when {
                result == null -> wcRequest.reject()
                result.isJsonPrimitive -> wcRequest.approve(result.asString)
                else -> wcRequest.approve(result.toString())
            }
        }
        // FCL's answers are its polling responses, as a page gets them
        val fclAnswer = { data: JsonElement? -> if (data == null) wcRequest.reject() else wcRequest.approve(fclResponse(data).toString()) }
        uiScope {
            val fm = BaseActivity.getCurrentActivity()?.supportFragmentManager ?: return@uiScope wcRequest.reject()
            val (name, url) = request.peerMetaData
            val params = JsonParser.parseString(request.request.params)
            when (request.request.method) {
                "flow_authn" -> showFclAuthn(fm, name, url, fclAnswer)
                "flow_authz" -> showFclAuthz(fm, name, url, params, fclAnswer)
                "flow_user_sign" -> showFclUserSign(fm, name, url, params, fclAnswer)
                else -> if (!params.isJsonArray || !showEvmRequest(fm, name, url, request.request.method, params.asJsonArray, answer)) {
                    wcRequest.reject()
                }
            }
        }
    }
}
