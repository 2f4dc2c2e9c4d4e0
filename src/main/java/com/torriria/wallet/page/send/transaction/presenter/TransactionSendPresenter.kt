package com.torriria.wallet.page.send.transaction.presenter

import android.view.View
import com.torriria.wallet.databinding.LayoutSendAddressSelectBinding
import com.torriria.wallet.page.address.presenter.FocusChangeDispatcher
import com.torriria.wallet.utils.extensions.hideKeyboard
import com.torriria.wallet.utils.extensions.setVisible

/**
 * The address field of the send screen: while it has the focus, cancel shows; cancel empties it and
 * leaves it.
 */
class TransactionSendPresenter(private val binding: LayoutSendAddressSelectBinding) {
    init {
        binding.addressInput.onFocusChangeListener = FocusChangeDispatcher(this, 3)
        binding.cancelButton.setOnClickListener {
            binding.addressInput.hideKeyboard()
            binding.addressInput.setText("")
            binding.addressInput.clearFocus()
        }
        onFocusChanged(false)
    }

    fun onFocusChanged(hasFocus: Boolean) {
        binding.cancelButton.setVisible(hasFocus)
        binding.progressBar.visibility = View.GONE
    }
}
