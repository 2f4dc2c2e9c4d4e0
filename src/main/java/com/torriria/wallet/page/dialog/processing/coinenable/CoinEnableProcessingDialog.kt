/*
 * Shows the processing sheet for a token being enabled; show() sets the title and transaction id
 * before the fragment manager adds the sheet, so the base dialog's onCreateView finds them filled
 * in.
 */
package com.torriria.wallet.page.dialog.processing.coinenable

import android.view.View
import androidx.fragment.app.FragmentManager
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.dialog.processing.ProcessingDialog

// The processing of enabling a token
class CoinEnableProcessingDialog : ProcessingDialog() {
    /**
     * The base dialog puts this listener on its close button, built from this sheet and the number
     * 15.
     */
    override fun closeListener() = ClickDispatcher(this, 15)

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, transactionId: String) = CoinEnableProcessingDialog().apply {
            this.title = title
            this.transactionId = transactionId
            show(fragmentManager, "")
        }

        // Closing ends only this sheet.
        @JvmStatic
        fun handleClick(dialog: CoinEnableProcessingDialog, view: View?) = dialog.dismiss()
    }
}
