/*
 * Bottom sheet with two buttons: close only dismisses it, while continue opens
 * AddCustomTokenActivity and then dismisses it. Both buttons share one kind of listener, so
 * onViewClick tells them apart by the clicked view's id.
 */
package com.torriria.wallet.page.token.custom.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.token.custom.AddCustomTokenActivity

/**
 * Offers to add a token that the token list lacks, by its contract.
 */
class AddCustomTokenDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_add_custom_token, container, false)
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(MultiClickListener(this, 8))
        root.findViewById<View>(R.id.continue_button)!!.setOnClickListener(MultiClickListener(this, 8))
        return root
    }

    companion object {
        fun onViewClick(dialog: AddCustomTokenDialog, view: View?) {
            // A null view or any id other than continue_button skips the start and only dismisses.
            if (view?.id == R.id.continue_button) {
                dialog.startActivity(Intent(dialog.requireContext(), AddCustomTokenActivity::class.java))
            }
            // Dismissing happens in every case, after any activity start.
            dialog.dismiss()
        }
    }
}
