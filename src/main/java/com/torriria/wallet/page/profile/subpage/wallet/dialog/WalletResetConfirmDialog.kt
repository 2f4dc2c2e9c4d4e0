/*
 * The close and confirm buttons each get a WalletResetConfirmDialogClick built with this dialog
 * and a number. The companion's static onCloseClick and onConfirmClick take the dialog and the
 * clicked view. Confirming clears MnemonicKeyManager and WalletManager, then restarts the app at
 * LandingActivity.
 */
package com.torriria.wallet.page.profile.subpage.wallet.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.landing.LandingActivity

/**
 * Confirms removing the wallet from this device: its key and account are forgotten and the app starts
 * over at the landing screen.
 */
class WalletResetConfirmDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        root.findViewById<TextView>(R.id.message_text)!!.setText(R.string.reset_wallet_confirm)
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(WalletResetConfirmDialogClick(this, 0))
        root.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(WalletResetConfirmDialogClick(this, 1))
        return root
    }

    companion object {
        fun show(fragmentManager: FragmentManager) = WalletResetConfirmDialog().show(fragmentManager, "")

        @JvmStatic
        fun onCloseClick(dialog: WalletResetConfirmDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onConfirmClick(dialog: WalletResetConfirmDialog, view: View?) {
            // The context is read before dismissing, since requireContext throws once the fragment
            // is detached.
            val context = dialog.requireContext()
            MnemonicKeyManager.clear()
            WalletManager.clear()
            // LandingActivity starts in a new, cleared task, which drops every screen of the
            // removed wallet, so Back cannot return to them.
            context.startActivity(Intent(context, LandingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            dialog.dismiss()
        }
    }
}
