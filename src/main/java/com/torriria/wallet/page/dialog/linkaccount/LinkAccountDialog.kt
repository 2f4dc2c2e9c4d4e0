/*
 * Asks to link a dApp's account as a child account and reports the outcome through a callback.
 * show() sets the dApp name, child address and callback before the fragment is added, and
 * onCreateView puts the first two into the views. All five buttons share one click dispatcher.
 * Link sends the transaction off the main thread and answers on the UI thread, while other buttons
 * answer false. A cancel by back or a tap outside also answers false. The callback is cleared
 * after its first call, so it runs at most once.
 */
package com.torriria.wallet.page.dialog.linkaccount

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogLinkAccountBinding
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge
import com.torriria.wallet.utils.uiScope
import flow.access.FlowAccessNode

/**
 * A dApp asks to link its account for this user to the wallet, as a child account: linking sends the
 * link transaction; the answer goes to [onResult] once.
 */
class LinkAccountDialog : BottomSheetDialogFragment() {
    /**
     * Plain fields rather than fragment arguments, so a system-recreated instance starts with them
     * empty.
     */
    private var dappName = ""
    private var childAddress = ""
    private var onResult: ((Boolean) -> Unit)? = null

    lateinit var binding: DialogLinkAccountBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLinkAccountBinding.bind(inflater.inflate(R.layout.dialog_link_account, container, false))
        binding.titleText.text = dappName
        binding.subtitleText.text = childAddress
        binding.descriptionText.setText(R.string.link_account_tips)
        listOf(binding.primaryButton, binding.continueButton, binding.secondaryButton, binding.closeImage, binding.backButton)
            .forEach { it.setOnClickListener(ClickDispatcher(this, 14)) }
        return binding.rootView
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Clearing after the call keeps a later answer() from reporting a second result.
        onResult?.invoke(false)
        onResult = null
    }

    private fun answer(linked: Boolean) {
        onResult?.invoke(linked)
        onResult = null
        // The answer can arrive after the transaction, when the activity may already have saved
        // its state. dismissAllowingStateLoss does not throw then, where dismiss would.
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, dappName: String, childAddress: String, onResult: (Boolean) -> Unit) =
            LinkAccountDialog().apply {
                this.dappName = dappName
                this.childAddress = childAddress
                this.onResult = onResult
                show(fragmentManager, "")
            }

        // Link (primary or continue) sends the link transaction; any other button refuses
        @JvmStatic
        fun handleClick(dialog: LinkAccountDialog, view: View?) {
            val binding = dialog.binding
            // Anything but the two link buttons refuses, including close, back and secondary.
            if (view != binding.primaryButton && view != binding.continueButton) {
                dialog.answer(false)
                return
            }
            // With no wallet address, the request is refused at once and no transaction is sent.
            val address = WalletManager.walletListData()?.address ?: return dialog.answer(false)
            // Disabled so a second tap cannot send another transaction while this one runs.
            view.isEnabled = false
            val child = dialog.childAddress
            val name = dialog.dappName
            ioScope {
                val linked = try {
                    FlowAccessNode.sendTransaction("link_account", listOf(child, name), address)
                    true
                } catch (e: IllegalArgumentException) {
                    loge(e)
                    false
                }
                uiScope { dialog.answer(linked) }
            }
        }
    }
}
