/*
 * Shows a bottom sheet built on the shared confirm layout. The message shows the wallet list's
 * address, the confirm button reads create wallet and the secondary button reads restore wallet.
 * The companion's static handlers start the create or restore screen from the dialog and then
 * dismiss it, and close only dismisses.
 */
package com.torriria.wallet.page.dialog.accounts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.torriria.wallet.R
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.walletcreate.WalletCreateActivity
import com.torriria.wallet.page.walletrestore.WalletRestoreActivity
import com.torriria.wallet.utils.extensions.setVisible

/**
 * The account in use, and the ways to another one: create a new wallet (primary) or restore one
 * (secondary).
 */
class AccountSwitchDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        // Without wallet data, the message is an empty string rather than null.
        root.findViewById<TextView>(R.id.message_text)!!.text = WalletManager.walletListData()?.address.orEmpty()
        root.findViewById<MaterialButton>(R.id.confirm_button)!!.setText(R.string.create_wallet)
        root.findViewById<MaterialButton>(R.id.secondary_button)!!.apply {
            setText(R.string.restore_wallet)
            setVisible()
        }
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(AccountSwitchDialogClick(this, 0))
        root.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(AccountSwitchDialogClick(this, 1))
        root.findViewById<View>(R.id.secondary_button)!!.setOnClickListener(AccountSwitchDialogClick(this, 2))
        return root
    }

    companion object {
        /**
         * Shown with an empty tag, so the tag cannot tell one instance from another.
         */
        fun show(fragmentManager: FragmentManager) = AccountSwitchDialog().show(fragmentManager, "")

        @JvmStatic
        fun onCloseClick(dialog: AccountSwitchDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onPrimaryClick(dialog: AccountSwitchDialog, view: View?) {
            // The screen is started before dismissing, while the dialog is still attached, because
            // requireContext() throws once it is detached.
            dialog.startActivity(Intent(dialog.requireContext(), WalletCreateActivity::class.java))
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondaryClick(dialog: AccountSwitchDialog, view: View?) {
            dialog.startActivity(Intent(dialog.requireContext(), WalletRestoreActivity::class.java))
            dialog.dismiss()
        }
    }
}
