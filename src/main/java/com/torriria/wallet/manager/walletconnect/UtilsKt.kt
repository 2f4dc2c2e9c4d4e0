/*
 * Turns WalletConnect namespace proposals into approved session namespaces and answers session
 * requests. For eip155, toNamespaceSession keeps only the supported chains and pairs each one with
 * the EVM address for its network, dropping chains that have no address. Every other namespace
 * keeps all proposed chains and uses the current wallet address. Each namespace gets a fixed
 * method list. approve and reject both reply through SignClient.respond on the request's topic and
 * id, and they log failures.
 */
package com.torriria.wallet.manager.walletconnect

import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.manager.walletconnect.model.WCRequest
import com.torriria.wallet.utils.logd
import com.torriria.wallet.utils.loge
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient

/**
 * Proposed eip155 chains outside this set are removed. Of these, only "eip155:545" is treated as
 * testnet.
 */
private val supportedEvmNetworks = setOf("eip155:747", "eip155:545")

internal fun Map.Entry<String, Sign.Model.Namespace.Proposal>.toNamespaceSession(): Pair<String, Sign.Model.Namespace.Session> {
    //找出当前网络的链ID
    val chainIds = when (key.lowercase()) {
        "eip155" -> {
            // EVM 只对项目方申请的网络“求交”
            this.value.chains
                ?.filter { supportedEvmNetworks.contains(it) }   // ✅ 交集
                ?: emptyList()
        } else -> {
            this.value.chains ?: emptyList()
        }
    }
    //现在找当前账号

    val accounts = when (key.lowercase()) {
        "eip155" -> chainIds.mapNotNull { chainId ->          // every chainId → "chainId:EVMAddress"
            // the EVM testnet chain id maps to testnet, every other one to mainnet
            val network = if (chainId == "eip155:545") "testnet" else "mainnet"
            // A missing or blank address becomes "", so the chain gets no account. For example,
            // proposed ["eip155:747","eip155:1"] keeps "eip155:747", which yields
            // "eip155:747:<mainnet address>".
            val address = EVMWalletManager.evmAddressMap[EVMWalletManager.addressMapKey(network)]
                ?.takeIf { it.isNotBlank() } ?: ""
            if (address.isNotEmpty()) "$chainId:$address" else null
        }
        else ->                                               // every chainId → "chainId:cadenceAddress"
        {
            // If walletListData() is null, each account ends in "chainId:" with an empty address.
            chainIds.map { "$it:${WalletManager.walletListData()?.address ?: ""}" }
        }
    }.toList()


    val methods =  when (key.lowercase()) {
        "eip155" -> listOf(
            "personal_sign",
            "eth_sendTransaction",
            "eth_signTypedData",
            "eth_signTypedData_v3",
            "eth_signTypedData_v4",
            "wallet_watchAsset"
        )
        else -> listOf(
            "flow_authn",
            "flow_authz",
            "flow_pre_authz",
            "flow_sign_payer",
            "flow_sign_proposer",
            "flow_user_sign",
            "flow_account_proof"
        )
    }


    // The namespace key and the proposed events pass through unchanged.
    return this.key to Sign.Model.Namespace.Session(
        chains = chainIds,
        accounts = accounts,
        methods = methods,
        events = this.value.events,
    )
}


internal fun WCRequest.reject() {
    // Sends a JSON-RPC error with code 0 and the message "User rejected" for this request id.
    SignClient.respond(
        Sign.Params.Response(
            sessionTopic = topic,
            jsonRpcResponse = Sign.Model.JsonRpcResponse.JsonRpcError(
                id = id,
                code = 0,
                message = "User rejected",
            )
        ),
        onError = RejectErrorLogger
    )
}
/* 在与 WalletConnect 会话中，一旦请求到、离钱包客户端的结果
    都需要调用:SignClient.respond(Sign.Params.Response) 从而告知 dapp sdk */
internal fun WCRequest.approve(result: String) {
    logd("WalletConnectUtils", "SessionRequest.approve:$result")

    val response = Sign.Params.Response(
        sessionTopic = this.topic,
        jsonRpcResponse = Sign.Model.JsonRpcResponse.JsonRpcResult(
            id = this.id, // id 来自 sessionRequest
            result = result
        )
    )
    SignClient.respond(response, onError = {
        loge(it.throwable)
    })
}

/**
 * Returns the second colon-separated part. "eip155:747" gives "747", and "eip155" gives null.
 */
fun getChainReference(nameSpace: String): String? {
    val value = nameSpace.split(":")
    return if (value.size > 1) value[1] else null
}
