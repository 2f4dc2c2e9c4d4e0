/*
 * Wires the add-token screen: a token list fed from tokensLiveData, and a search field that stores
 * the keyword and searches again on every text change. Rows for coins already added show a check
 * and ignore taps; the others open AddTokenConfirmDialog. Focus and cancel events go through a
 * dispatcher and a click listener tied to this presenter. At start the cancel button is hidden and
 * an empty search loads the full list.
 */
package com.torriria.wallet.page.token.addtoken.presenter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.databinding.ActivityAddTokenBinding
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.page.address.presenter.FocusChangeDispatcher
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.token.addtoken.AddTokenConfirmDialog
import com.torriria.wallet.page.token.addtoken.AddTokenViewModel
import com.torriria.wallet.utils.extensions.setVisible

class AddTokenPresenter(
    private val activity: FragmentActivity,
    val binding: ActivityAddTokenBinding,
    val viewModel: AddTokenViewModel,
) {
    /**
     * Replaced whole by each delivered list; the adapter indexes into it.
     */
    private var tokens: List<FlowCoin> = emptyList()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val coin = tokens[position]
                (holder.itemView as TextView).text = "${coin.symbol}  ${coin.name}" + if (CoinManager.isAdded(coin)) "  ✓" else ""
                holder.itemView.setOnClickListener {
                    if (!CoinManager.isAdded(coin)) AddTokenConfirmDialog.show(activity.supportFragmentManager, coin)
                }
            }

            override fun getItemCount() = tokens.size
        }
        viewModel.tokensLiveData.observe(activity) {
            tokens = it
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        binding.editText.onFocusChangeListener = FocusChangeDispatcher(this, 5)
        binding.editText.doAfterTextChanged {
            viewModel.keyword = it?.toString().orEmpty()
            viewModel.search(viewModel.keyword)
        }
        binding.cancelButton.setOnClickListener(MultiClickListener(this, 6))
        setSearchState(false)
        // An empty keyword matches every token.
        viewModel.search("")
    }

    // Focus on the search box starts a search
    fun onFocusChanged(hasFocus: Boolean) {
        // Losing the focus does not hide cancel; only setSearchState(false) does that.
        if (hasFocus) setSearchState(true)
    }

    // The cancel button shows while searching
    fun setSearchState(searching: Boolean) {
        binding.cancelButton.setVisible(searching)
    }
}
