/*
 * Lists every Currency value as a row and marks the selected one. CurrencyViewModel loads the
 * stored choice, and each change of its LiveData redraws all rows.
 */
package com.torriria.wallet.page.profile.subpage.currency

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.profile.subpage.currency.model.Currency
import com.torriria.wallet.page.profile.subpage.currency.presenter.CurrencyItemPresenter
import com.torriria.wallet.utils.textRowsAdapter

/**
 * The currencies to show prices in; the chosen one is marked.
 */
class CurrencyListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_currency)
        val viewModel = ViewModelProvider(this)[CurrencyViewModel::class.java]
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        // The row count and each position's currency both come from Currency.values(), so
        // positions follow enum order.
        list.adapter = textRowsAdapter({ Currency.values().size }) { view, position ->
            CurrencyItemPresenter(view, viewModel).bind(Currency.values()[position])
        }
        viewModel.selectedLiveData.observe(this) { list.adapter?.notifyDataSetChanged() }
        // load runs after the observer is registered, so its posted value triggers the first
        // redraw.
        viewModel.load()
    }
}
