/*
 * Bottom sheet showing a transfer's address, amount and fee that answers the caller through a
 * one-shot callback. show() fills the private fields before the fragment is shown, and
 * onCreateView copies them into the binding. The confirm button, the close button, and cancelling
 * by back or an outside tap all end in the callback. Clearing onResult after each call keeps any
 * later path from answering a second time.
 */
package com.torriria.wallet.page.wallet.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.databinding.DialogWalletConfirmationBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener

/**
 * A transfer that waits for this wallet's confirmation: to whom, how much and at what fee. The answer
 * goes to [onResult] once, true for confirmed.
 */
class WalletConfirmationDialog : BottomSheetDialogFragment() {
    private var address = ""
    private var amount = ""
    private var fee = ""
    private var onResult: ((Boolean) -> Unit)? = null

    /**
     * Assigned in onCreateView; onViewClick compares the clicked view against confirmButton, so it
     * relies on the view having been created.
     */
    lateinit var binding: DialogWalletConfirmationBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWalletConfirmationBinding.inflate(inflater)
        binding.addressText.text = address
        binding.amountText.text = amount
        binding.feeText.text = fee
        binding.confirmButton.setOnClickListener(MultiClickListener(this, 11))
        binding.closeButton.setOnClickListener(MultiClickListener(this, 11))
        return binding.rootLayout
    }

    /**
     * Invokes and then clears the callback, so a second tap before the sheet is gone answers
     * nothing.
     */
    private fun answer(confirmed: Boolean) {
        onResult?.invoke(confirmed)
        onResult = null
        dismiss()
    }

    /**
     * Back or a tap outside counts as a refusal: false is sent unless an answer has already gone
     * out.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onResult?.invoke(false)
        onResult = null
    }

    companion object {
        fun show(fragmentManager: FragmentManager, address: String, amount: String, fee: String, onResult: (Boolean) -> Unit) =
            WalletConfirmationDialog().apply {
                this.address = address
                this.amount = amount
                this.fee = fee
                this.onResult = onResult
                show(fragmentManager, "")
            }

        fun onViewClick(dialog: WalletConfirmationDialog, view: View?) {
            // Any view other than confirmButton, including close or null, is a refusal.
            dialog.answer(view == dialog.binding.confirmButton)
        }
    }
}
