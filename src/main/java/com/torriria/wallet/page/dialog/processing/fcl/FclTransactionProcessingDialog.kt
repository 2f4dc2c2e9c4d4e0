/*
 * Shows the processing sheet for a dApp's transaction; show() sets the title and transaction id
 * first, so the base dialog can read both when it creates its view.
 */
package com.torriria.wallet.page.dialog.processing.fcl

import android.view.View
import androidx.fragment.app.FragmentManager
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.dialog.processing.ProcessingDialog

// The processing of a dApp's transaction
class FclTransactionProcessingDialog : ProcessingDialog() {
    /**
     * The base dialog's close button gets this listener, built from this sheet and the number 16.
     */
    override fun closeListener() = ClickDispatcher(this, 16)

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, transactionId: String) = FclTransactionProcessingDialog().apply {
            this.title = title
            this.transactionId = transactionId
            show(fragmentManager, "")
        }

        // Ends this sheet alone.
        @JvmStatic
        fun handleClick(dialog: FclTransactionProcessingDialog, view: View?) = dialog.dismiss()
    }
}
