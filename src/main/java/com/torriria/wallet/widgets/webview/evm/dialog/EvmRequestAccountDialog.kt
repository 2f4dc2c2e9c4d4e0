/*
 * Shows a dApp's request to connect, with the wallet's address as the message. show() sets the
 * fields on a new dialog and shows it. Each button gets its own listener with its own case number.
 * The two handlers answer through answer(), true for the first and false for the second.
 */
package com.torriria.wallet.widgets.webview.evm.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torriria.wallet.widgets.webview.DAppRequestDialog

/**
 * A dApp asks to connect to the wallet's EVM account (eth_requestAccounts): the first button
 * connects, the second refuses.
 */
class EvmRequestAccountDialog : DAppRequestDialog() {
    var address = ""

    override fun message() = address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The send button and the close icon get distinct cases, 0 and 1, instead of one shared
        // case followed by a view check.
        binding.sendButton.setOnClickListener(EvmRequestAccountClickListener(this, 0))
        binding.closeIcon.setOnClickListener(EvmRequestAccountClickListener(this, 1))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, url: String, address: String, onResult: (Boolean) -> Unit) =
            EvmRequestAccountDialog().apply {
                this.title = title
                this.url = url
                this.address = address
                this.onResult = onResult
                show(fragmentManager, "")
            }

        @JvmStatic
        fun onFirstButtonClick(dialog: EvmRequestAccountDialog, view: View?) = dialog.answer(true)

        @JvmStatic
        fun onSecondButtonClick(dialog: EvmRequestAccountDialog, view: View?) = dialog.answer(false)
    }
}
