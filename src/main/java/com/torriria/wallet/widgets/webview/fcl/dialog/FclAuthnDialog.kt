package com.torriria.wallet.widgets.webview.fcl.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torriria.wallet.widgets.webview.DAppRequestDialog

/**
 * A dApp asks to sign in with the wallet's Flow account (FCL authn): the first button signs in, the
 * second refuses.
 */
class FclAuthnDialog : DAppRequestDialog() {
    var address = ""

    override fun message() = address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // FclAuthnClickListener sends case 0 to the second button's handler, any other case to the first
        binding.sendButton.setOnClickListener(FclAuthnClickListener(this, 1))
        binding.closeIcon.setOnClickListener(FclAuthnClickListener(this, 0))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, url: String, address: String, onResult: (Boolean) -> Unit) =
            FclAuthnDialog().apply {
                this.title = title
                this.url = url
                this.address = address
                this.onResult = onResult
                show(fragmentManager, "")
            }

        @JvmStatic
        fun onFirstButtonClick(dialog: FclAuthnDialog, view: View?) = dialog.answer(true)

        @JvmStatic
        fun onSecondButtonClick(dialog: FclAuthnDialog, view: View?) = dialog.answer(false)
    }
}
