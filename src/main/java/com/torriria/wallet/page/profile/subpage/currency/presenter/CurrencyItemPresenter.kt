/*
 * Renders one currency as a row's text, adds a check mark when it equals the view model's
 * selection, and passes the row's clicks to a DispatchingClickListener holding this presenter and
 * the currency.
 */
package com.torriria.wallet.page.profile.subpage.currency.presenter

import android.widget.TextView
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.profile.subpage.currency.CurrencyViewModel
import com.torriria.wallet.page.profile.subpage.currency.model.Currency

class CurrencyItemPresenter(private val view: TextView, val viewModel: CurrencyViewModel) {
    fun bind(currency: Currency) {
        val selected = viewModel.selectedLiveData.value == currency
        // For a selected USD the text is "🇺🇸  USD ($)  ✓". While selectedLiveData holds no value,
        // no row gets the mark.
        view.text = "${currency.flag}  ${currency.code} (${currency.symbol})" + if (selected) "  ✓" else ""
        view.setOnClickListener(DispatchingClickListener(25, this, currency))
    }
}
