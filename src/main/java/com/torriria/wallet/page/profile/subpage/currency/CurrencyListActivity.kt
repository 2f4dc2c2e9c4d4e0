package com.torriria.wallet.page.profile.subpage.currency

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.profile.subpage.currency.model.Currency
import com.torriria.wallet.page.profile.subpage.currency.presenter.CurrencyItemPresenter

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
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                CurrencyItemPresenter(holder.itemView as TextView, viewModel).bind(Currency.values()[position])
            }

            override fun getItemCount() = Currency.values().size
        }
        viewModel.selectedLiveData.observe(this) { list.adapter?.notifyDataSetChanged() }
        viewModel.load()
    }
}
