/*
 * Tests the dApp bridge from the page's side. openPage makes a wallet with an EVM address and
 * opens a URL in the browser from the Explore search box. It then finishes the load by hand, so
 * the bridge script is injected. page posts requests to the bridge the way that script would, and
 * shown waits for the dialog each request opens. evmAnswer and fclAnswer read the last JavaScript
 * evaluated in the WebView to get what the page was sent back, and the signatures in it are
 * checked against the key derived from the stored mnemonic.
 */
package com.torriria.wallet.widgets.webview

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torriria.wallet.R
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.page.ScreenTests
import com.torriria.wallet.page.browser.releaseBrowser
import com.torriria.wallet.page.browser.tools.currentTab
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.signedInWallet
import com.torriria.wallet.waitFor
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSendTransactionDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignMessageDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignTypedDataDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EvmRequestAccountDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.FclAuthnDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.authz.FclAuthzDialog
import flow.access.FlowAccessNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.ECDSASignature
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class DAppBridgeTest {
    /**
     * 20 repeated bytes in hex give a 40-digit address.
     */
    private val evm = "0x" + "12".repeat(20)
    private lateinit var wallet: String
    private lateinit var main: MainActivity
    private lateinit var webView: WebView

    // A dApp's page, opened in the browser from the Explore page's search box
    @Before
    fun openPage() {
        // The browser is released before and after each test, so no tab is left over between
        // tests.
        releaseBrowser()
        ScreenTests.newWallet()
        wallet = signedInWallet()
        EVMWalletManager.updateEVMAddress("mainnet", evm)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_explore
        waitFor { main.findViewById<View>(R.id.search_box) != null }
        main.findViewById<View>(R.id.search_box)!!.performClick()
        main.findViewById<View>(R.id.browser_input)!!.findViewById<EditText>(R.id.edit_text)!!.apply {
            setText("https://dapp.example")
            onEditorAction(EditorInfo.IME_ACTION_GO)
        }
        webView = currentTab()!!.webView
        assertEquals("https://dapp.example", webView.url)
        // The shadow WebView never loads the page, so onPageFinished is called by hand. The script
        // it evaluates must be DAppBridge.SCRIPT.
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
        assertEquals(DAppBridge.SCRIPT, shadowOf(webView).lastEvaluatedJavascript)
    }

    @After
    fun close() = releaseBrowser()

    // What the page's script does: post a request through the bridge
    private fun page(message: String) = (shadowOf(webView).getJavascriptInterface(DAppBridge.NAME) as DAppBridge).postMessage(message)

    /**
     * The type is reified so the is check can test the dialog class. Only a fragment whose view
     * exists is returned, since the test taps its binding right after.
     */
    private inline fun <reified T : DialogFragment> shown(): T {
        waitFor { main.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<T>().first { it.view != null }
    }

    // The EVM answer the page got for a request id
    private fun evmAnswer(id: Int): String {
        // The answer is everything between the id and the closing parenthesis: error, then result.
        // A granted connect reads as null followed by a JSON array holding the address.
        waitFor { shadowOf(webView).lastEvaluatedJavascript.startsWith("window.ethereum && window.ethereum.respond($id,") }
        return shadowOf(webView).lastEvaluatedJavascript.removePrefix("window.ethereum && window.ethereum.respond($id, ").removeSuffix(")")
    }

    // The FCL answer the page got: its polling response
    private fun fclAnswer(): JsonObject {
        // The argument of window.postMessage, with the trailing origin argument taken off, is
        // parsed as JSON.
        waitFor { shadowOf(webView).lastEvaluatedJavascript.startsWith("window.postMessage(") }
        val script = shadowOf(webView).lastEvaluatedJavascript
        return JsonParser.parseString(script.removePrefix("window.postMessage(").removeSuffix(", '*')")).asJsonObject
    }

    /**
     * The key pair is derived again from the stored mnemonic on each access.
     */
    private val keyPair get() = MnemonicKeyManager.keyPair(MnemonicKeyManager.mnemonic()!!)

    /**
     * The 65 bytes of the answer split into r as bytes 0 to 31, s as bytes 32 to 63, and v as byte
     * 64.
     */
    private fun signature(hex: String) = Numeric.hexStringToByteArray(hex).let { Sign.SignatureData(it[64], it.copyOfRange(0, 32), it.copyOfRange(32, 64)) }

    @Test
    fun aPageGetsTheAccountIsRefusedASignatureAndGetsItsFlowTransactionAuthorized() {
        page("""{"id":1,"method":"eth_requestAccounts","params":[]}""")
        val connect = shown<EvmRequestAccountDialog>()
        assertEquals(evm, connect.binding.messageText.text.toString())
        connect.binding.sendButton.performClick()
        assertEquals("null, [\"$evm\"]", evmAnswer(1))

        page("""{"id":2,"method":"personal_sign","params":["0x48656c6c6f","$evm"]}""")
        shown<EVMSignMessageDialog>().binding.closeIcon.performClick()
        // Closing the sign dialog rejects the request with code 4001 and a null result.
        assertEquals("{\"code\":4001,\"message\":\"User rejected the request.\"}, null", evmAnswer(2))

        val message = "464c4f572d56302e302d7472616e73616374696f6e"
        page("""{"type":"FCL:VIEW:READY:RESPONSE","fclVersion":"1.3.0","service":{"type":"authz"},
            "body":{"f_type":"Signable","cadence":"transaction { }","message":"$message","interaction":{"payer":["$wallet"]}}}""")
        val authz = shown<FclAuthzDialog>()
        assertEquals("transaction { }", authz.binding.txtDialogContentTitle1.text.toString())
        authz.binding.approve.performClick()
        val response = fclAnswer()
        assertEquals("FCL:VIEW:RESPONSE", response["type"].asString)
        assertEquals("APPROVED", response["status"].asString)
        val data = response["data"].asJsonObject
        assertEquals(wallet, data["addr"].asString)
        val signature = data["signature"].asString
        // The FCL signature is hex with no v: the first 64 digits are r and the rest are s.
        val ecdsa = ECDSASignature(BigInteger(signature.take(64), 16), BigInteger(signature.drop(64), 16))
        // The test hashes the message bytes with SHA-256 itself, as the signed hash.
        val hash = MessageDigest.getInstance("SHA-256").digest(Numeric.hexStringToByteArray(message))
        // Without v, each recovery id from 0 to 3 is tried, and one of them must give the wallet's
        // public key.
        assertTrue((0..3).any { Sign.recoverFromSignature(it, ecdsa, hash) == keyPair.publicKey })
    }

    @Test
    fun anApprovedTransactionGoesToTheChainAndTypedDataIsSignedWithTheWalletsKey() {
        page("""{"id":3,"method":"eth_sendTransaction","params":[{"from":"$evm","to":"0x00aa","value":"0xde0b6b3a7640000","data":"0x"}]}""")
        shown<EVMSendTransactionDialog>().binding.sendButton.performClick()
        val sentAnswer = evmAnswer(3)
        // The answer is the id of the last transaction sent to FlowAccessNode, with a 0x prefix.
        val sent = FlowAccessNode.transactions().last()
        assertEquals("null, \"0x${sent.id}\"", sentAnswer)
        assertEquals("evm_call", sent.script)
        // The EVM to, value and data go to the transaction as the same strings the page sent.
        assertEquals(listOf("0x00aa", "0xde0b6b3a7640000", "0x"), sent.arguments)
        assertEquals(wallet, sent.payer)

        val typedData = """{"types":{"EIP712Domain":[{"name":"name","type":"string"},{"name":"chainId","type":"uint256"}],
            "Permit":[{"name":"owner","type":"address"},{"name":"value","type":"uint256"}]},"primaryType":"Permit",
            "domain":{"name":"Token","chainId":747},"message":{"owner":"$evm","value":5}}"""
        // The typed data is parsed and written back into the request as a JSON object, not as a
        // string.
        page("""{"id":4,"method":"eth_signTypedData_v4","params":["$evm",${JsonParser.parseString(typedData)}]}""")
        shown<EVMSignTypedDataDialog>().binding.sendButton.performClick()
        val hash = StructuredDataEncoder(typedData).hashStructuredData()
        val answer = evmAnswer(4)
        // The public key recovered from the typed-data hash and the returned signature must be the
        // wallet's.
        assertEquals(keyPair.publicKey, Sign.signedMessageHashToKey(hash, signature(answer.removePrefix("null, \"").removeSuffix("\""))))
    }

    @Test
    fun aFclSignInGetsTheFlowAccountAndWhatTheWalletCantAnswerIsRefused() {
        page("""{"type":"FCL:VIEW:READY:RESPONSE","service":{"type":"authn"},"body":{"extensions":[]}}""")
        val signIn = shown<FclAuthnDialog>()
        assertEquals(wallet, signIn.binding.messageText.text.toString())
        signIn.binding.sendButton.performClick()
        val data = fclAnswer()["data"].asJsonObject
        assertEquals(wallet, data["addr"].asString)
        // The first service the sign-in answer offers is of type authz.
        assertEquals("authz", data["services"].asJsonArray[0].asJsonObject["type"].asString)

        page("""{"id":5,"method":"eth_getBalance","params":["$evm"]}""")
        // A method the bridge doesn't handle is refused with code 4200.
        assertEquals("{\"code\":4200,\"message\":\"Unsupported method\"}, null", evmAnswer(5))
        // Without an EVM account there is nothing to connect
        EVMWalletManager.updateEVMAddress("mainnet", "")
        page("""{"id":6,"method":"eth_requestAccounts"}""")
        // With the address empty, eth_requestAccounts is rejected with 4001 and no connect dialog
        // is shown. The request has no params field at all.
        assertEquals("{\"code\":4001,\"message\":\"User rejected the request.\"}, null", evmAnswer(6))
        assertTrue(main.supportFragmentManager.fragments.none { it is EvmRequestAccountDialog })
    }
}
