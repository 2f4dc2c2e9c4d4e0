/*
 * Shows the given account addresses in a bottom sheet list and, on confirm, passes the address at
 * the adapter's selected position to the callback before closing. show() keeps the list and the
 * callback in plain fields, so they must be set before the view is built, and a system-recreated
 * instance closes itself because those fields are empty then. Close dismisses without calling
 * back.
 */
package com.torriria.wallet.page.restore.keystore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogSelectAccountBinding
import com.torriria.wallet.page.restore.keystore.adapter.KeyStoreSelectAccountAdapter

/**
 * The key store's key holds several accounts: the user picks the one to restore, handed to
 * [onSelect].
 */
class KeyStoreSelectAccountDialog : BottomSheetDialogFragment() {
    private var addresses: List<String> = emptyList()
    private var onSelect: ((String) -> Unit)? = null

    lateinit var adapter: KeyStoreSelectAccountAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it
        // goes, and its activity shows the accounts anew
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_select_account, container, false) as LinearLayout
        val binding = DialogSelectAccountBinding(root, root.findViewById(R.id.account_list)!!)
        // The adapter gets the list exactly as show() stored it.
        adapter = KeyStoreSelectAccountAdapter(addresses)
        binding.accountList.layoutManager = LinearLayoutManager(requireContext())
        binding.accountList.adapter = adapter
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(KeyStoreSelectAccountDialogClick(this, 0))
        root.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(KeyStoreSelectAccountDialogClick(this, 1))
        return root
    }

    companion object {
        /**
         * The fields are set inside apply before show(), which only schedules the fragment
         * transaction, so onCreateView already sees them; the dialog itself is returned.
         */
        fun show(fragmentManager: FragmentManager, addresses: List<String>, onSelect: (String) -> Unit) =
            KeyStoreSelectAccountDialog().apply {
                this.addresses = addresses
                this.onSelect = onSelect
                show(fragmentManager, "")
            }

        @JvmStatic
        fun onCloseClick(dialog: KeyStoreSelectAccountDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: KeyStoreSelectAccountDialog, view: View?) {
            // getOrNull turns a position outside the list into null, so with no valid selection
            // (position 2 with two addresses, say) nothing is passed on and the dialog still
            // closes.
            dialog.addresses.getOrNull(dialog.adapter.selectedPosition)?.let { dialog.onSelect?.invoke(it) }
            dialog.dismiss()
        }
    }
}
