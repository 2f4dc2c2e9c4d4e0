/*
 * Asks the user to enable EVM in the shared confirm sheet, which gets a visible secondary "not
 * now" button. Each of the three buttons gets an EnableEVMDialogClick built from this dialog and a
 * number, 0 for close, 1 for confirm, 2 for secondary. Close and secondary just dismiss. Confirm
 * sends a transaction from the wallet's address on an IO coroutine, reads back the account's EVM
 * address and stores it for the current network, then either dismisses or shows a failure toast.
 */
package com.torriria.wallet.page.evm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.manager.app.chainNetWorkString
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.utils.extensions.setVisible
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.uiScope
import com.torriria.wallet.widgets.LoadingMaterialButton
import flow.access.FlowAccessNode

/**
 * Offers to enable EVM: the account gets its EVM account, whose address the wallet keeps for the
 * current network. Secondary is "not now".
 */
class EnableEVMDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        root.findViewById<TextView>(R.id.message_text)!!.setText(R.string.enable_evm_tips)
        root.findViewById<MaterialButton>(R.id.confirm_button)!!.setText(R.string.enable)
        // The secondary button is hidden in the shared layout unless a sheet shows it, as this one
        // does.
        root.findViewById<MaterialButton>(R.id.secondary_button)!!.apply {
            setText(R.string.not_now)
            setVisible()
        }
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(EnableEVMDialogClick(this, 0))
        root.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(EnableEVMDialogClick(this, 1))
        root.findViewById<View>(R.id.secondary_button)!!.setOnClickListener(EnableEVMDialogClick(this, 2))
        return root
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) = EnableEVMDialog().show(fragmentManager, "")

        @JvmStatic
        fun onCloseClick(dialog: EnableEVMDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onPrimaryClick(dialog: EnableEVMDialog, view: View?) {
            // The cast means the layout's confirm button has to be a LoadingMaterialButton.
            val button = view as LoadingMaterialButton
            // A tap while the request is still running does nothing, so the transaction is not
            // sent twice.
            if (button.isLoading) return
            // With no wallet address, nothing starts and the spinner never shows.
            val address = WalletManager.walletListData()?.address ?: return
            button.setProgressVisible(true)
            ioScope {
                val evmAddress = try {
                    FlowAccessNode.sendTransaction("create_coa", emptyList(), address)
                    FlowAccessNode.evmAddressOf(address)
                } catch (e: IllegalArgumentException) {
                    loge(e)
                    null
                }
                // The EVM address is stored only when both calls returned, and it is keyed by the
                // current network's string.
                if (evmAddress != null) EVMWalletManager.updateEVMAddress(chainNetWorkString(), evmAddress)
                // The button and the sheet are changed on the main thread. The spinner stops in
                // both outcomes, and on failure the sheet stays open so the user can tap again.
                uiScope {
                    button.setProgressVisible(false)
                    if (evmAddress == null) toast(R.string.enable_evm_failed) else dialog.dismiss()
                }
            }
        }

        @JvmStatic
        fun onSecondaryClick(dialog: EnableEVMDialog, view: View?) = dialog.dismiss()
    }
}
