/*
 * Routes focus changes from several search fields through one listener, with the integer type
 * choosing the target's class. Presenters receive only the new focus state, while the two dialogs'
 * static handlers also get the view. Types outside 0–5 treat the target as a group of fields and
 * hide the keyboard once the whole group has lost focus.
 */
package com.torriria.wallet.page.address.presenter

import android.view.View
import android.widget.EditText
import com.torriria.wallet.page.nft.collectionlist.presenter.NftCollectionListPresenter
import com.torriria.wallet.page.nft.move.SelectCollectionDialog
import com.torriria.wallet.page.send.transaction.presenter.TransactionSendPresenter
import com.torriria.wallet.page.swap.dialog.select.SelectTokenDialog
import com.torriria.wallet.page.token.addtoken.presenter.AddTokenPresenter
import com.torriria.wallet.utils.extensions.hideKeyboard

/**
 * Shared focus listener; [type] selects which screen [target] belongs to.
 */
class FocusChangeDispatcher(private val target: Any, private val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val presenter = target as AddressBookActivityPresenter
                presenter.onFocusChanged(hasFocus)
            }

            1 -> {
                val presenter = target as NftCollectionListPresenter
                presenter.onFocusChanged(hasFocus)
            }

            2 -> {
                val dialog = target as SelectCollectionDialog
                // The dialog's static handler also receives the view, which may be null.
                SelectCollectionDialog.onFocusChanged(dialog, v, hasFocus)
            }

            3 -> {
                val presenter = target as TransactionSendPresenter
                presenter.onFocusChanged(hasFocus)
            }

            4 -> {
                val dialog = target as SelectTokenDialog
                SelectTokenDialog.onFocusChanged(dialog, v, hasFocus)
            }

            5 -> {
                val presenter = target as AddTokenPresenter
                presenter.onFocusChanged(hasFocus)
            }

            else -> {
                // Every type outside 0–5 lands here, so such targets must be an EditText array. Once
                // none of the fields has the focus, the keyboard is hidden.
                val field = target as Array<EditText>
                // For an empty array none() is true, so the keyboard is hidden on every focus
                // change; a null view skips the hide.
                if (field.none { it.hasFocus() }) v?.hideKeyboard()
            }
        }
    }
}
