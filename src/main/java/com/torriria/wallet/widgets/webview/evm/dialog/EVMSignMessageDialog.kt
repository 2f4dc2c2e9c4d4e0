/*
 * Shows a personal-sign request so the user can approve or refuse it. show() sets the message on a
 * new dialog and shows it, and message() picks the text to display. A tap answers through
 * answer(), with true only for the send button.
 */
package com.torriria.wallet.widgets.webview.evm.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.widgets.webview.DAppRequestDialog
import org.web3j.utils.Numeric

/**
 * A dApp asks the wallet to sign a message (personal_sign). A hex message is shown as its text when
 * it is readable text.
 */
class EVMSignMessageDialog : DAppRequestDialog() {
    var signMessage = ""

    override fun message(): String {
        // Without a 0x prefix the message is taken as plain text and shown unchanged.
        if (!Numeric.containsHexPrefix(signMessage)) return signMessage
        val text = runCatching { String(Numeric.hexStringToByteArray(signMessage), Charsets.UTF_8) }.getOrNull()
        // Any control character other than a newline means the bytes aren't readable text, so the
        // hex is kept. For example, 0x00 decodes to a NUL and is shown as 0x00. A decode that
        // throws also falls back to the raw hex.
        return if (text != null && text.none { it.isISOControl() && it != '\n' }) text else signMessage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.sendButton.setOnClickListener(MultiClickListener(this, 28))
        binding.closeIcon.setOnClickListener(MultiClickListener(this, 28))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, url: String, message: String, onResult: (Boolean) -> Unit) =
            EVMSignMessageDialog().apply {
                this.title = title
                this.url = url
                this.signMessage = message
                this.onResult = onResult
                show(fragmentManager, "")
            }

        fun onViewClick(dialog: EVMSignMessageDialog, view: View?) {
            dialog.answer(view == dialog.binding.sendButton)
        }
    }
}
