/*
 * Drives the WalletConnect flow end to end, from pairing in the profile screen through approving
 * sessions and answering dApp requests, and tests the namespace, chain and payer helpers on their
 * own. The two pairing tests start a backend and a signed-in wallet through pairFromTheProfile,
 * then wait for each request dialog with shown and answer it with tap. The answers are checked on
 * the DAppPeer, whose session, answers and rejection fill in as the wallet responds. The remaining
 * tests call toNamespaceSession, getChainReference and SignableDeserializer directly, against the
 * wallet and EVM addresses the @Before step sets.
 */
package com.torriria.wallet.manager.walletconnect

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.torriria.server.StoreServer
import com.torriria.wallet.R
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.flowjvm.transaction.Signable
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.manager.walletconnect.model.WCRequest
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.profile.subpage.walletconnect.session.WalletConnectSessionActivity
import com.torriria.wallet.signedInWallet
import com.torriria.wallet.startBackend
import com.torriria.wallet.waitFor
import com.torriria.wallet.widgets.webview.DAppRequestDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignMessageDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EvmRequestAccountDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.FclAuthnDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.authz.FclAuthzDialog
import com.walletconnect.sign.client.DAppPeer
import com.walletconnect.sign.client.Sign
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.ECDSASignature
import org.web3j.crypto.Sign as EcSign
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class WalletConnectTest {

    private val flowAddress = "0x01cf0e2f2f715450"
    private val evmMain = "0x00000000000000000000000272c8e7fd2bb18ff1"
    private val evmTest = "0x0000000000000000000000020b5b4b2c8e7fd2bb"
    private val events = listOf("chainChanged", "accountsChanged")
    /**
     * Only the pairing tests start a backend, so the field stays null for the others and stop()
     * skips them.
     */
    private var server: StoreServer? = null

    @Before
    fun wallet() {
        // Every test starts with this Flow address and a mainnet EVM address, and no testnet one;
        // the session assertions below depend on both.
        WalletManager.update(WalletListData(flowAddress))
        EVMWalletManager.updateEVMAddress("mainnet", evmMain)
    }

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Wraps one proposal in a single-entry map so that its entry can go through
     * toNamespaceSession, which yields the namespace key and its session as a pair.
     */
    private fun session(key: String, chains: List<String>?) =
        mapOf(key to Sign.Model.Namespace.Proposal(chains, events)).entries.single().toNamespaceSession()

    // The sessions screen, opened from the profile page's WalletConnect entry, paired with the dApp's link
    private fun pairFromTheProfile(dApp: DAppPeer): WalletConnectSessionActivity {
        server = startBackend()
        signedInWallet()
        // Set again after signing in, so the account the proposal dialog shows is evmMain.
        EVMWalletManager.updateEVMAddress("mainnet", evmMain)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_profile
        waitFor { main.findViewById<View>(R.id.walletconnect_row) != null }
        main.findViewById<View>(R.id.walletconnect_row)!!.performClick()
        // The intent the row's click started is replayed to build the sessions screen, which is
        // where the dApp's link is pasted.
        val sessions = Robolectric.buildActivity(WalletConnectSessionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        sessions.findViewById<EditText>(R.id.uri_input)!!.setText(dApp.uri)
        sessions.findViewById<View>(R.id.pair_button)!!.performClick()
        return sessions
    }

    /**
     * Waits until a dialog of type T has a view and returns the first such one; reified lets
     * filterIsInstance see T at runtime.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.shown(): T {
        waitFor { supportFragmentManager.fragments.filterIsInstance<T>().any { it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first { it.view != null }
    }

    /**
     * Clicks the button the lambda picks from the dialog, then waits until the dialog is no longer
     * added, so the answer has gone out before the caller checks it.
     */
    private fun DAppRequestDialog.tap(view: (DAppRequestDialog) -> View) {
        view(this).performClick()
        waitFor { !isAdded }
    }

    @Test
    fun aDAppPairedFromTheProfileIsApprovedListedAndItsRequestsAnswered() {
        val dApp = DAppPeer("Swap", "https://swap.io", mapOf("eip155" to Sign.Model.Namespace.Proposal(listOf("eip155:747", "eip155:1"), events)))
        val sessions = pairFromTheProfile(dApp)
        val proposal = sessions.shown<EvmRequestAccountDialog>()
        assertEquals("eip155:747:$evmMain", proposal.binding.messageText.text.toString())
        proposal.tap { it.binding.sendButton }
        waitFor { dApp.session != null }
        // Of the two proposed chains, the session keeps only eip155:747; eip155:1 is dropped,
        // matching the chain filter tested below.
        assertEquals(listOf("eip155:747"), dApp.session!!.namespaces["eip155"]!!.chains)
        val list = sessions.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The newest session is listed last
        assertEquals("Swap", list.row(list.adapter!!.itemCount - 1).findViewById<TextView>(R.id.name_view)!!.text)
        assertEquals(View.GONE, sessions.findViewById<View>(R.id.empty_text)!!.visibility)

        val signed = dApp.request("eip155:747", "personal_sign", """["0x48656c6c6f","$evmMain"]""")
        val sign = sessions.shown<EVMSignMessageDialog>()
        assertEquals("Hello", sign.binding.messageText.text.toString())
        sign.tap { it.binding.sendButton }
        // Answers are keyed by the request id that request returned, so each of the two signing
        // requests is checked separately.
        waitFor { dApp.answers[signed] != null }
        val signature = Numeric.hexStringToByteArray((dApp.answers[signed] as Sign.Model.JsonRpcResponse.JsonRpcResult).result)
        // The 65-byte result is split as r (bytes 0 to 31), s (bytes 32 to 63) and v (byte 64),
        // and the signer's key is recovered from the prefixed message.
        val key = EcSign.signedPrefixedMessageToKey("Hello".toByteArray(),
            EcSign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        assertEquals(MnemonicKeyManager.keyPair(MnemonicKeyManager.mnemonic()!!).publicKey, key)

        val refused = dApp.request("eip155:747", "personal_sign", """["0x48656c6c6f","$evmMain"]""")
        sessions.shown<EVMSignMessageDialog>().tap { it.binding.closeIcon }
        waitFor { dApp.answers[refused] != null }
        // Closing the dialog instead of approving answers with error code 0 and the message "User
        // rejected".
        assertEquals(Sign.Model.JsonRpcResponse.JsonRpcError(refused, 0, "User rejected"), dApp.answers[refused])
    }

    @Test
    fun aFlowDAppSignsInAndItsTransactionIsAuthorizedARejectedOneGetsNoSession() {
        val flow = DAppPeer("Game", "https://game.io", mapOf("flow" to Sign.Model.Namespace.Proposal(listOf("flow:mainnet"), events)))
        val sessions = pairFromTheProfile(flow)
        val address = WalletManager.walletListData()!!.address
        val signIn = sessions.shown<FclAuthnDialog>()
        assertEquals("flow:mainnet:$address", signIn.binding.messageText.text.toString())
        signIn.tap { it.binding.sendButton }
        waitFor { flow.session != null }

        // A payer sent as a string, as older FCL versions do
        val message = "464c4f572d56302e302d7472616e73616374696f6e"
        // The payer goes through SignableDeserializer, which turns a string into a one-element
        // list as the last test shows.
        val authz = flow.request("flow:mainnet", "flow_authz", """{"cadence":"transaction { }","message":"$message","interaction":{"payer":"$address"}}""")
        val dialog = sessions.shown<FclAuthzDialog>()
        assertEquals("transaction { }", dialog.binding.txtDialogContentTitle1.text.toString())
        dialog.binding.approve.performClick()
        waitFor { flow.answers[authz] != null }
        val response = JsonParser.parseString((flow.answers[authz] as Sign.Model.JsonRpcResponse.JsonRpcResult).result).asJsonObject
        assertEquals("APPROVED", response["status"].asString)
        val signature = response["data"].asJsonObject["signature"].asString
        val hash = MessageDigest.getInstance("SHA-256").digest(Numeric.hexStringToByteArray(message))
        val publicKey = MnemonicKeyManager.keyPair(MnemonicKeyManager.mnemonic()!!).publicKey
        // The signature is 128 hex characters, split 64 and 64 into r and s; it carries no
        // recovery id, so all four ids are tried against the SHA-256 hash of the message.
        val ecdsa = ECDSASignature(BigInteger(signature.take(64), 16), BigInteger(signature.drop(64), 16))
        assertTrue((0..3).any { EcSign.recoverFromSignature(it, ecdsa, hash) == publicKey })

        // Another dApp is refused: it gets no session; a link no dApp made pairs with nothing
        val other = DAppPeer("Other", "https://other.io", mapOf("flow" to Sign.Model.Namespace.Proposal(listOf("flow:mainnet"), events)))
        sessions.findViewById<EditText>(R.id.uri_input)!!.setText(other.uri)
        sessions.findViewById<View>(R.id.pair_button)!!.performClick()
        sessions.shown<FclAuthnDialog>().tap { it.binding.closeIcon }
        assertEquals("User rejected", other.rejection)
        assertNull(other.session)
        sessions.findViewById<EditText>(R.id.uri_input)!!.setText(other.uri)
        sessions.findViewById<View>(R.id.pair_button)!!.performClick()
        // Pasting the same link a second time ends in the pair-failed toast rather than a new
        // proposal.
        waitFor { ShadowToast.getTextOfLatestToast() == sessions.getString(R.string.walletconnect_pair_failed) }
    }

    @Test
    fun anAnswerForASessionTheRelayDoesNotHoldIsLogged() {
        WCRequest("topic-1", 42).approve("0xsignature")
        // The answer goes nowhere; what remains is the error logged with the topic in its
        // throwable's message.
        assertEquals("No session for topic topic-1", ShadowLog.getLogs().last { it.type == Log.ERROR }.throwable.message)
    }

    @Test
    fun evmChainsAreFilteredAndTakeTheAddressOfTheirNetwork() {
        // The key "EIP155" in upper case is still treated as EVM: eip155:1 is dropped and the
        // order of the remaining chains is kept.
        assertEquals(listOf("eip155:747", "eip155:545"), session("EIP155", listOf("eip155:1", "eip155:747", "eip155:545")).second.chains)
        // no testnet address yet: the chain stays, without an account
        assertEquals(listOf("eip155:747:$evmMain"), session("eip155", listOf("eip155:747", "eip155:545")).second.accounts)
        EVMWalletManager.updateEVMAddress("testnet", evmTest)
        assertEquals(listOf("eip155:747:$evmMain", "eip155:545:$evmTest"), session("eip155", listOf("eip155:747", "eip155:545")).second.accounts)
        // another wallet has no EVM address
        WalletManager.update(WalletListData("0x0000000000000001"))
        // With the wallet switched to one without an EVM address, the chains give no accounts, and
        // a null chain list gives no chains at all.
        assertEquals(emptyList<String>(), session("eip155", listOf("eip155:747")).second.accounts)
        assertEquals(emptyList<String>(), session("eip155", null).second.chains)
    }

    @Test
    fun otherNamespacesTakeEveryChainWithTheFlowAddress() {
        val (key, flow) = session("Flow", listOf("flow:mainnet", "flow:testnet"))
        assertEquals("Flow", key)
        // For a non-EVM key, each chain gets the Flow address appended, whatever the network.
        assertEquals(listOf("flow:mainnet:$flowAddress", "flow:testnet:$flowAddress"), flow.accounts)
        assertEquals(7, flow.methods.size)
        assertEquals("flow_authn", flow.methods[0])
        // The reference is the part after the colon, and a string with no colon gives null.
        assertEquals("747", getChainReference("eip155:747"))
        assertNull(getChainReference("flow"))
    }

    @Test
    fun aPayerStringBecomesAListAndAListStaysAsItIs() {
        val gson = GsonBuilder().registerTypeAdapter(Signable::class.java, SignableDeserializer()).create()
        // A string payer is trimmed and wrapped in a list, a list is kept as it is, and a missing
        // payer stays null.
        assertEquals(listOf("0x01"), gson.fromJson("""{"interaction":{"payer":" 0x01 "}}""", Signable::class.java).interaction!!.payer)
        assertEquals(listOf("0xa", "0xb"), gson.fromJson("""{"interaction":{"payer":["0xa","0xb"]}}""", Signable::class.java).interaction!!.payer)
        assertNull(gson.fromJson("""{"interaction":{}}""", Signable::class.java).interaction!!.payer)
    }
}
