/*
 * Wires the close button and the loading button each to a KeyStoreNoAccountDialogClick built with
 * this dialog and a number. The companion's static handlers either dismiss the dialog or open
 * WalletCreateActivity and then dismiss. The binding is built by hand from the root and two views
 * found by id.
 */
package com.torriria.wallet.page.restore.keystore.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogKeystoreNoAccountBinding
import com.torriria.wallet.page.walletcreate.WalletCreateActivity

/**
 * The key store's key holds no account: the user may create a new wallet instead.
 */
class KeyStoreNoAccountDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_keystore_no_account, container, false) as ConstraintLayout
        // The layout's root must be a ConstraintLayout holding loading_button and icon_image; a
        // missing view throws here.
        val binding = DialogKeystoreNoAccountBinding(root, root.findViewById(R.id.loading_button)!!, root.findViewById(R.id.icon_image)!!)
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(KeyStoreNoAccountDialogClick(this, 0))
        binding.loadingButton.setOnClickListener(KeyStoreNoAccountDialogClick(this, 1))
        return root
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: KeyStoreNoAccountDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: KeyStoreNoAccountDialog, view: View?) {
            // The new screen starts before dismiss, while the dialog is still attached and its
            // context can be read.
            dialog.startActivity(Intent(dialog.requireContext(), WalletCreateActivity::class.java))
            dialog.dismiss()
        }
    }
}
