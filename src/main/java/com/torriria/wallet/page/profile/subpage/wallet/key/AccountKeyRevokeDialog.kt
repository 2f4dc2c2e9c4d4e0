/*
 * Confirming sends the revoke_key transaction from the wallet's address, with the key index from
 * the arguments as its one string argument. The outcome goes to the parent fragment manager as a
 * RESULT bundle: true or false from confirm, false from close or from any teardown of the view.
 * The answered flag keeps this to one result per dialog instance.
 */
package com.torriria.wallet.page.profile.subpage.wallet.key

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.loge
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.uiScope
import com.torriria.wallet.widgets.LoadingMaterialButton
import flow.access.FlowAccessNode

/**
 * Confirms revoking one of the account's keys; the revoke transaction removes it from the account. The
 * outcome is posted as the fragment result [RESULT].
 */
class AccountKeyRevokeDialog : BottomSheetDialogFragment() {
    /**
     * Set by the first posted result, so later paths only dismiss.
     */
    private var answered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        root.findViewById<TextView>(R.id.message_text)!!.text = getString(R.string.key_revoke_confirm, keyIndex())
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(AccountKeyRevokeDialogClick(this, 0))
        root.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(AccountKeyRevokeDialogClick(this, 1))
        return root
    }

    fun keyIndex() = requireArguments().getInt(EXTRA_KEY_INDEX)

    private fun finish(revoked: Boolean) {
        if (!answered) {
            answered = true
            parentFragmentManager.setFragmentResult(RESULT, bundleOf(RESULT_REVOKED to revoked))
        }
        // Dismissal tolerates saved state, because the confirm path calls finish from a callback
        // that can arrive after the activity stops.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers dismissal by Back or by swiping the sheet away, which never calls finish. After
        // finish, the flag makes this a no-op.
        if (!answered) {
            answered = true
            parentFragmentManager.setFragmentResult(RESULT, bundleOf(RESULT_REVOKED to false))
        }
    }

    companion object {
        const val RESULT = "account_key_revoke"
        const val RESULT_REVOKED = "revoked"
        private const val EXTRA_KEY_INDEX = "extra_key_index"

        fun show(activity: FragmentActivity, keyIndex: Int) {
            AccountKeyRevokeDialog().apply { arguments = bundleOf(EXTRA_KEY_INDEX to keyIndex) }
                .show(activity.supportFragmentManager, "")
        }

        @JvmStatic
        fun onCloseClick(dialog: AccountKeyRevokeDialog, view: View?) = dialog.finish(false)

        @JvmStatic
        fun onConfirmClick(dialog: AccountKeyRevokeDialog, view: View?) {
            val button = view as? LoadingMaterialButton
            // A tap while progress shows is ignored, so one confirmation sends one transaction. If
            // the view is not a LoadingMaterialButton, the guard and the progress are skipped.
            if (button?.isLoading == true) return
            // Without a wallet address, the tap does nothing, no result is posted and the dialog
            // stays open.
            val address = WalletManager.walletListData()?.address ?: return
            button?.setProgressVisible(true)
            val index = dialog.keyIndex()
            ioScope {
                val revoked = try {
                    FlowAccessNode.sendTransaction("revoke_key", listOf(index.toString()), address)
                    true
                } catch (e: IllegalArgumentException) {
                    loge(e)
                    false
                }
                uiScope {
                    // The toast appears before finish(false), so a failure is both shown and
                    // reported.
                    if (!revoked) toast(R.string.key_revoke_failed)
                    dialog.finish(revoked)
                }
            }
        }
    }
}
