/*
 * Bottom sheet that lists the given coins, narrows them as the search text changes and hands the
 * tapped coin to the callback before closing. show() puts the coin list and the callback into
 * plain fields, so a system-recreated instance has neither and dismisses itself. The adapter
 * always reads shown, which filter() rebuilds from coins before refreshing the list. Focus and
 * cancel events go through a dispatcher and a click listener tied to this dialog.
 */
package com.torriria.wallet.page.swap.dialog.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.databinding.DialogSelectTokenBinding
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.page.address.presenter.FocusChangeDispatcher
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.utils.extensions.hideKeyboard

/**
 * Picks a token from a list, filtered by what is typed in the search box.
 */
class SelectTokenDialog : BottomSheetDialogFragment() {
    private var coins: List<FlowCoin> = emptyList()
    /**
     * Defaults to a no-op, so a tap in a dialog made without show() calls nothing.
     */
    private var onSelect: (FlowCoin) -> Unit = {}
    /**
     * The filtered subset of coins currently listed; empty until filter runs.
     */
    private var shown: List<FlowCoin> = emptyList()

    lateinit var binding: DialogSelectTokenBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectTokenBinding.inflate(inflater)
        binding.cancelButton.setOnClickListener(MultiClickListener(this, 3))
        binding.tokenList.layoutManager = LinearLayoutManager(requireContext())
        binding.tokenList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val coin = shown[position]
                (holder.itemView as TextView).text = "${coin.symbol}  ${coin.name}"
                holder.itemView.setOnClickListener {
                    // The callback runs before the dismiss, while the dialog is still attached.
                    onSelect(coin)
                    dismiss()
                }
            }

            override fun getItemCount() = shown.size
        }
        binding.searchInput.doAfterTextChanged { filter(it?.toString().orEmpty()) }
        binding.searchInput.onFocusChangeListener = FocusChangeDispatcher(this, 4)
        // An empty keyword matches every coin because contains("") is true, so the list starts
        // full.
        filter("")
        return binding.rootView
    }

    private fun filter(keyword: String) {
        // The keyword is trimmed and matched without regard to case against symbol or name: "fl"
        // keeps a coin whose symbol is FLOW.
        shown = coins.filter { it.symbol.contains(keyword.trim(), true) || it.name.contains(keyword.trim(), true) }
        binding.tokenList.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, coins: List<FlowCoin>, onSelect: (FlowCoin) -> Unit) {
            SelectTokenDialog().apply {
                // Set inside apply before show(), which only schedules the transaction, so
                // onCreateView sees them.
                this.coins = coins
                this.onSelect = onSelect
            }.show(fragmentManager, "")
        }

        // The keyboard goes when the search box loses the focus
        fun onFocusChanged(dialog: SelectTokenDialog, view: View?, hasFocus: Boolean) {
            if (!hasFocus) view?.hideKeyboard()
        }

        // The cancel button closes the dialog without a pick
        fun onViewClick(dialog: SelectTokenDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
