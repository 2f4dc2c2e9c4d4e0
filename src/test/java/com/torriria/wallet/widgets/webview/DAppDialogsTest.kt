/*
 * Exercises the dApp request dialogs inside a real FragmentActivity under Robolectric. Each dialog
 * is opened through its companion show() with a callback that appends the user's answer to the
 * shared answers list. The test then clicks one of its buttons or dismisses it and checks the
 * order of the answers. Other checks cover the text each sheet renders, the FclAuthz approve and
 * close paths, and the button colours of an Instabug alert.
 */
package com.torriria.wallet.widgets.webview

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.instabug.library.settings.SettingsManager
import com.instabug.library.ui.custom.InstabugAlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torriria.wallet.waitFor
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSendTransactionDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignMessageDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignTypedDataDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EvmRequestAccountDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.FclAuthnDialog
import com.torriria.wallet.widgets.webview.fcl.dialog.authz.FclAuthzDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DAppDialogsTest {
    /**
     * JUnit makes a fresh instance for each test method, so the activity, fragment manager and
     * answers list start new in every test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager
    private val answers = mutableListOf<Boolean>()
    /**
     * Every dialog gets this callback, so answers holds the reports in the order the dialogs made
     * them: true for approve, false for reject.
     */
    private val record: (Boolean) -> Unit = { answers += it }

    /**
     * Waits until the dialog is attached and has a view, so its binding can be read, then clicks
     * the chosen button and waits until the dialog is removed. The next show() therefore starts
     * only after the previous dialog is gone, which keeps answers in call order.
     */
    private fun <T : DAppRequestDialog> tap(dialog: T, button: (T) -> View) {
        waitFor { dialog.isAdded && dialog.view != null }
        button(dialog).performClick()
        waitFor { !dialog.isAdded }
    }

    @Test
    fun approveAndRejectAnswerOnceEach() {
        // 0xde0b6b3a7640000 is 10^18, and the next test expects this amount to read as 1 FLOW.
        tap(EVMSendTransactionDialog.show(fm, "Swap", "https://dapp.example", "0x00aa", "0xde0b6b3a7640000", "0x", record)) { it.binding.sendButton }
        tap(EVMSendTransactionDialog.show(fm, "Swap", "https://dapp.example", "0x00aa", "0x0", "0x", record)) { it.binding.closeIcon }
        tap(EVMSignMessageDialog.show(fm, "Login", "https://dapp.example", "0x48656c6c6f", record)) { it.binding.sendButton }
        tap(EVMSignTypedDataDialog.show(fm, "Permit", "https://dapp.example", "{}", record)) { it.binding.closeIcon }
        tap(EvmRequestAccountDialog.show(fm, "dApp", "https://dapp.example", "0x00aa", record)) { it.binding.sendButton }
        tap(EvmRequestAccountDialog.show(fm, "dApp", "https://dapp.example", "0x00aa", record)) { it.binding.closeIcon }
        tap(FclAuthnDialog.show(fm, "dApp", "https://dapp.example", "0x01", record)) { it.binding.sendButton }
        tap(FclAuthnDialog.show(fm, "dApp", "https://dapp.example", "0x01", record)) { it.binding.closeIcon }
        // Eight taps give eight entries, alternating because sendButton reports true and closeIcon
        // reports false. A dialog that closes after its click must not add a second answer.
        assertEquals(listOf(true, false, true, false, true, false, true, false), answers)
    }

    @Test
    fun theSheetsShowWhatTheDAppAsks() {
        val send = EVMSendTransactionDialog.show(fm, "Swap", "https://dapp.example", "0x00aa", "0xde0b6b3a7640000", "0x", record)
        val message = EVMSignMessageDialog.show(fm, "Login", "https://dapp.example", "0x48656c6c6f", record)
        val typed = EVMSignTypedDataDialog.show(fm, "Permit", "https://dapp.example",
            """{"domain":{"name":"Token"},"primaryType":"Permit","message":{"owner":"0x01","value":5,"nested":{"a":"b"}}}""", record)
        // Only the typed-data dialog is awaited; the two dialogs shown before it are read on the
        // assumption that their views exist by then.
        waitFor { typed.view != null }
        assertEquals("0x00aa\n1 FLOW", send.binding.messageText.text.toString())
        assertEquals("Hello", message.binding.messageText.text.toString())
        // Typed data is expected as the domain name, then primaryType, then each message field as
        // "key: value". A nested object is written as "key:" with its fields on following lines,
        // indented by two spaces.
        assertEquals("Token\nPermit\nowner: 0x01\nvalue: 5\nnested:\n  a: b", typed.binding.messageText.text.toString())
        // The typed data sheet opens fully
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (typed.dialog as BottomSheetDialog).behavior.state)
    }

    @Test
    fun authzApprovesThroughTheBrowserAndRefusesWhenClosed() {
        val first = FclAuthzDialog.show(fm, "dApp", "https://dapp.example", "transaction { }", record)
        waitFor { first.view != null }
        first.binding.approve.performClick()
        waitFor { !first.isAdded }

        val second = FclAuthzDialog.show(fm, "dApp", "https://dapp.example", "transaction { }", record)
        waitFor { second.view != null }
        second.dismiss()
        waitFor { !second.isAdded }
        // No authz dialog is open at this point and the expected list still holds two entries, so
        // this companion dismiss adds no answer.
        FclAuthzDialog.dismiss(true)
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun anAlertsButtonsTakeThePrimaryColour() {
        val builder = InstabugAlertDialog.Builder(activity)
        builder.message = "Discard?"
        builder.positiveButtonText = "Yes"
        builder.negativeButtonText = "No"
        val dialog = builder.show()
        waitFor { dialog.isShowing }
        val colour = SettingsManager.getPrimaryColor()
        // Both the positive and the negative button must carry the primary colour that
        // SettingsManager reports when the test runs.
        assertEquals(colour, dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)
        assertEquals(colour, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).currentTextColor)
    }
}
