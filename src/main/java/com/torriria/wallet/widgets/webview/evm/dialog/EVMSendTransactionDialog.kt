/*
 * Shows a dApp's EVM send request so the user can approve or refuse it. show() sets the request
 * fields on a new dialog and shows it. message() builds the displayed text from those fields, and
 * a tap answers through answer(), with true only for the send button. The value arrives as hex wei
 * and is printed in FLOW units of 10^18 wei.
 */
package com.torriria.wallet.widgets.webview.evm.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.widgets.webview.DAppRequestDialog
import org.web3j.utils.Convert
import org.web3j.utils.Numeric

/**
 * A dApp asks to send an EVM transaction from the wallet: to whom, how much FLOW (the value in wei)
 * and with what call data.
 */
class EVMSendTransactionDialog : DAppRequestDialog() {
    var to = ""
    var value = "0x0"
    var data = ""

    override fun message(): String {
        // Hex wei becomes a decimal amount: 0x5 is 5 wei, which divided by 10^18 gives
        // 0.000000000000000005, and toPlainString keeps that form instead of 5E-18. A value that
        // isn't hex makes the parse throw here.
        val amount = Convert.fromWei(Numeric.toBigInt(value).toBigDecimal(), Convert.Unit.ETHER).stripTrailingZeros().toPlainString()
        // The call data line is left out when there is no data, whether it is empty or just the
        // bare 0x prefix.
        return "$to\n$amount FLOW" + if (data.isNotEmpty() && data != "0x") "\n$data" else ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.sendButton.setOnClickListener(MultiClickListener(this, 27))
        binding.closeIcon.setOnClickListener(MultiClickListener(this, 27))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, url: String, to: String, value: String, data: String,
                 onResult: (Boolean) -> Unit) = EVMSendTransactionDialog().apply {
            this.title = title
            this.url = url
            this.to = to
            this.value = value
            this.data = data
            this.onResult = onResult
            show(fragmentManager, "")
        }

        fun onViewClick(dialog: EVMSendTransactionDialog, view: View?) {
            // Only the send button approves; the close icon, any other view or a null view answers
            // false.
            dialog.answer(view == dialog.binding.sendButton)
        }
    }
}
