/*
 * Starts an address search when the keyboard's search key is pressed, searching the trimmed field
 * text and clearing focus afterwards; every other editor action is ignored.
 */
package com.torriria.wallet.page.address.presenter

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.torriria.wallet.utils.extensions.hideKeyboard

class AddressSearchEditorActionListener(private val editText: EditText, private val presenter: AddressBookActivityPresenter) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            editText.hideKeyboard()
            presenter.viewModel.search(editText.text.trim().toString(), true, false)
            editText.clearFocus()
        }
        // False is returned even after a search, so the action is never reported as consumed.
        return false
    }
}
