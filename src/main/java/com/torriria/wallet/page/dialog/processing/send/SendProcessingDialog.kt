/*
 * Shows the processing sheet for a transfer; the title and transaction id are set before show(),
 * because the base dialog reads them when its view is created.
 */
package com.torriria.wallet.page.dialog.processing.send

import android.view.View
import androidx.fragment.app.FragmentManager
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.dialog.processing.ProcessingDialog

// The processing of a transfer
class SendProcessingDialog : ProcessingDialog() {
    /**
     * The close button of the base dialog gets this listener, built from this sheet and 17.
     */
    override fun closeListener() = ClickDispatcher(this, 17)

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, transactionId: String) = SendProcessingDialog().apply {
            this.title = title
            this.transactionId = transactionId
            show(fragmentManager, "")
        }

        // Dismisses only the sheet it is handed.
        @JvmStatic
        fun handleClick(dialog: SendProcessingDialog, view: View?) = dialog.dismiss()
    }
}
