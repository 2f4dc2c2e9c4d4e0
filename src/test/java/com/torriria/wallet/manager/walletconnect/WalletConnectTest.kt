package com.torriria.wallet.manager.walletconnect

import android.util.Log
import com.google.gson.GsonBuilder
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.flowjvm.transaction.Signable
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.manager.walletconnect.model.WCRequest
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WalletConnectTest {

    private val flowAddress = "0x01cf0e2f2f715450"
    private val evmMain = "0x00000000000000000000000272c8e7fd2bb18ff1"
    private val evmTest = "0x0000000000000000000000020b5b4b2c8e7fd2bb"
    private val events = listOf("chainChanged", "accountsChanged")

    @Before
    fun wallet() {
        SignClient.responses.clear()
        WalletManager.update(WalletListData(flowAddress))
        EVMWalletManager.updateEVMAddress("mainnet", evmMain)
    }

    private fun session(key: String, chains: List<String>?) =
        mapOf(key to Sign.Model.Namespace.Proposal(chains, events)).entries.single().toNamespaceSession()

    private fun errorLog() = ShadowLog.getLogs().last { it.type == Log.ERROR }.throwable.message

    @Test
    fun aProposalIsAnsweredFromTheWalletAndRequestsAreApprovedAndRejected() {
        val (key, evm) = session("eip155", listOf("eip155:747", "eip155:1"))
        assertEquals("eip155", key)
        assertEquals(Sign.Model.Namespace.Session(listOf("eip155:747"), listOf("eip155:747:$evmMain"),
            listOf("personal_sign", "eth_sendTransaction", "eth_signTypedData", "eth_signTypedData_v3",
                "eth_signTypedData_v4", "wallet_watchAsset"), events), evm)
        assertEquals("747", getChainReference(evm.chains!![0]))

        WCRequest("topic-1", 42).approve("0xsignature")
        assertEquals(Sign.Params.Response("topic-1", Sign.Model.JsonRpcResponse.JsonRpcResult(42, "0xsignature")), SignClient.responses.last())
        assertEquals("No session for topic topic-1", errorLog())

        WCRequest("topic-2", 43).reject()
        assertEquals(Sign.Params.Response("topic-2", Sign.Model.JsonRpcResponse.JsonRpcError(43, 0, "User rejected")), SignClient.responses.last())
        assertEquals("No session for topic topic-2", errorLog())
    }

    @Test
    fun evmChainsAreFilteredAndTakeTheAddressOfTheirNetwork() {
        assertEquals(listOf("eip155:747", "eip155:545"), session("EIP155", listOf("eip155:1", "eip155:747", "eip155:545")).second.chains)
        // no testnet address yet: the chain stays, without an account
        assertEquals(listOf("eip155:747:$evmMain"), session("eip155", listOf("eip155:747", "eip155:545")).second.accounts)
        EVMWalletManager.updateEVMAddress("testnet", evmTest)
        assertEquals(listOf("eip155:747:$evmMain", "eip155:545:$evmTest"), session("eip155", listOf("eip155:747", "eip155:545")).second.accounts)
        // another wallet has no EVM address
        WalletManager.update(WalletListData("0x0000000000000001"))
        assertEquals(emptyList<String>(), session("eip155", listOf("eip155:747")).second.accounts)
        assertEquals(emptyList<String>(), session("eip155", null).second.chains)
    }

    @Test
    fun otherNamespacesTakeEveryChainWithTheFlowAddress() {
        val (key, flow) = session("Flow", listOf("flow:mainnet", "flow:testnet"))
        assertEquals("Flow", key)
        assertEquals(listOf("flow:mainnet:$flowAddress", "flow:testnet:$flowAddress"), flow.accounts)
        assertEquals(7, flow.methods.size)
        assertEquals("flow_authn", flow.methods[0])
        assertNull(getChainReference("flow"))
    }

    @Test
    fun aPayerStringBecomesAList() {
        val gson = GsonBuilder().registerTypeAdapter(Signable::class.java, SignableDeserializer()).create()
        assertEquals(listOf("0x01"), gson.fromJson("""{"interaction":{"payer":" 0x01 "}}""", Signable::class.java).interaction!!.payer)
        assertNull(gson.fromJson("""{"interaction":{}}""", Signable::class.java).interaction!!.payer)
    }
}
