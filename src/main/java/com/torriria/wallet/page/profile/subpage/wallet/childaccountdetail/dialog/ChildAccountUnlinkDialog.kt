/*
 * Confirms unlinking the account passed under "extra_data", the same key
 * ChildAccountDetailActivity uses. Confirming sends the unlink_account transaction from the
 * wallet's address, with the linked account's address as its one argument. While it is sent off
 * the main thread, the confirm button shows progress. On success the dialog is dismissed and the
 * hosting activity finishes. On failure a toast appears and the dialog stays open.
 */
package com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.uiScope
import com.torriria.wallet.widgets.LoadingMaterialButton
import flow.access.FlowAccessNode

/**
 * Confirms unlinking the account in "extra_data" from the wallet's account: the unlink transaction
 * removes it, and the account's screen closes.
 */
class ChildAccountUnlinkDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val account = BundleCompat.getParcelable(requireArguments(), "extra_data", ChildAccount::class.java)!!
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        root.findViewById<TextView>(R.id.message_text)!!.text = getString(R.string.unlink_account_confirm, account.name)
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener { dismiss() }
        val button = root.findViewById<LoadingMaterialButton>(R.id.confirm_button)!!
        button.setOnClickListener {
            // A tap while the button shows progress is ignored, so one confirmation sends one
            // transaction.
            if (button.isLoading) return@setOnClickListener
            // With no wallet address, the tap does nothing and no progress is shown.
            val address = WalletManager.walletListData()?.address ?: return@setOnClickListener
            button.setProgressVisible(true)
            ioScope {
                val unlinked = try {
                    FlowAccessNode.sendTransaction("unlink_account", listOf(account.address), address)
                    true
                } catch (e: IllegalArgumentException) {
                    loge(e)
                    false
                }
                uiScope {
                    button.setProgressVisible(false)
                    if (unlinked) {
                        dismiss()
                        // activity?.finish() does nothing once the dialog is no longer attached.
                        activity?.finish()
                    } else {
                        toast(R.string.unlink_account_failed)
                    }
                }
            }
        }
        return root
    }
}
